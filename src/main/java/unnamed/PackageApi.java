package unnamed;

import java.util.List;

/**
 * Fetches the active packages and the user's packages, each delivered as a list.
 */
public interface PackageApi {

    void getActivePackages(Object tag, TaskCallback<List<PackageResponse>, ApiError> callback);

    void getUserPackages(Object tag, TaskCallback<List<PackageResponse>, ApiError> callback);
}
