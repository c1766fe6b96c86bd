package unnamed;

import java.util.List;

/**
 * Package list operations. Results are complete lists.
 */
public interface PackageApi {

    void getActivePackages2(Object tag, TaskCallback<List<PackageResponse>, ApiError> callback);

    void getUserPackages2(Object tag, TaskCallback<List<PackageResponse>, ApiError> callback);
}
