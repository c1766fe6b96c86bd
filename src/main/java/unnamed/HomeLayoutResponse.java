/*
 * Holds the home layout answer: Banner rows with a title, an image and a link url, and Section
 * rows with a key and a title. Either list may be null, and HomeDataSource skips a null one.
 */
package unnamed;

import java.util.List;

/**
 * The home tab: banners on top, then rows of content series, each row paged by its key
 * (ContentSerieApi.getHomeContentSeries).
 */
public final class HomeLayoutResponse {
    public List<Banner> banners;
    public List<Section> sections;

    public static final class Banner {
        public String title;
        public String imageUrl;
        public String url;
    }

    public static final class Section {
        public String key;
        public String title;
    }
}
