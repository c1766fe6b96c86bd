/*
 * Loads packages in one of two modes. In the plain mode, one call returns the user's packages and
 * each is shown as purchased. With allPackages, the packages on sale are requested first, and when
 * logged in a second call for the user's packages follows on the same callback. onSale tells the
 * two answers apart. The rows are then merged: packages on sale come first, and any user package
 * not on sale follows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's packages; with allPackages, the packages on sale first (those the user has marked
 * purchased) and then any other package of the user's.
 */
public final class PackageDataSource extends DataSource<PackageItem> implements TaskCallback<List<PackageResponse>, ApiError> {
    /**
     * Selects the mode, and must be set before a request because request and onSuccess both read
     * it.
     */
    public boolean allPackages;
    /**
     * Is null between a request and the first answer, and holds the on-sale list once that answer
     * arrives.
     */
    private List<PackageResponse> onSale;

    public PackageDataSource(List<PackageItem> items, Object owner) {
        super(items, owner);
    }

    @Override
    public final String getKey() {
        // Adds the mode to the key, so the two modes never share a key.
        return super.getKey() + ":" + allPackages;
    }

    @Override
    protected final void request(int page) {
        // Clears the on-sale list so each new request starts the two-step sequence again.
        onSale = null;
        if (allPackages) {
            getApp().getPackageApi().getActivePackages(this, this);
        } else {
            getApp().getPackageApi().getUserPackages(this, this);
        }
    }

    @Override
    public final void onSuccess(List<PackageResponse> response) {
        // A null answer counts as an empty list.
        List<PackageResponse> received = response == null ? new ArrayList<PackageResponse>() : response;
        // When onSale is still null in allPackages mode, this is the first answer. A later answer,
        // with onSale already set, is the user's list.
        if (allPackages && onSale == null) {
            // The packages on sale came first; the user's own packages follow when logged in.
            onSale = received;
            if (getApp().getSessionManager().isLoggedIn()) {
                getApp().getPackageApi().getUserPackages(this, this);
                return;
            }
            // When logged out, there are no user packages, so on-sale rows keep only their own
            // purchased flag.
            received = new ArrayList<PackageResponse>();
        }
        final List<PackageItem> packages = new ArrayList<PackageItem>();
        if (onSale != null) {
            for (PackageResponse p : onSale) {
                // An on-sale package counts as purchased if the server marks it so or it appears
                // in the user's list. For example, with on-sale A (not purchased) and B
                // (purchased) and user packages A and C, the rows are A purchased, B purchased, C
                // purchased.
                packages.add(toItem(p, p.purchased || contains(received, p.id)));
            }
        }
        for (PackageResponse p : received) {
            // Skips user packages already shown among the on-sale rows, so none appears twice.
            if (onSale == null || !contains(onSale, p.id)) {
                packages.add(toItem(p, true));
            }
        }
        deliver(packages, false);
    }

    /**
     * Matches by id with equals; a package with a null id never matches.
     */
    private static boolean contains(List<PackageResponse> packages, Integer id) {
        for (PackageResponse p : packages) {
            if (p.id != null && p.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies every shown field and sets purchased from the caller's decision rather than from
     * p.purchased.
     */
    private static PackageItem toItem(PackageResponse p, boolean purchased) {
        final PackageItem item = new PackageItem();
        item.id = p.id;
        item.title = p.title;
        item.description = p.description;
        item.price = p.price;
        item.imageUrl = p.imageUrl;
        item.purchased = purchased;
        item.noticeTitle = p.noticeTitle;
        item.noticeMessage = p.noticeMessage;
        return item;
    }
}
