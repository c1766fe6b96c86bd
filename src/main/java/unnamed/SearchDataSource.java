/*
 * Runs a search for query through the general API one page at a time and turns each SearchResponse
 * into list rows. request hands this object to the search call, and onSuccess shapes the reply by
 * searchType. CONTENT_SERIE and CONTENT keep only their own list and page on. Any other type
 * builds headed sections and never pages. Rows and the has-more flag go back to DataSource through
 * deliver.
 */
package unnamed;

import android.content.res.Resources;

import com.belnoro.R;
import com.belnoro.core.BelnoRoApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results for query. ALL shows the first series and contents under their headings, each
 * with a button that lists more of that type (ButtonItem.action is the FilterType value); the
 * other types page through their own results.
 */
public final class SearchDataSource extends DataSource<BaseListItem> implements TaskCallback<SearchResponse, ApiError> {
    /**
     * Both fields are public. request reads query on every call and onSuccess reads searchType on
     * every reply, so a change made before a reload changes what is asked for and how rows are
     * built.
     */
    public String query;
    public FilterType searchType;

    public SearchDataSource(List<BaseListItem> items, String query, FilterType searchType, Object owner) {
        super(items, owner);
        this.query = query;
        this.searchType = searchType;
    }

    @Override
    public final String getKey() {
        // query and searchType are appended to the base key. A search for the same words as ALL
        // and as CONTENT therefore gets two different keys, and a null query appears as the text
        // null.
        return super.getKey() + ":" + query + ":" + searchType;
    }

    @Override
    protected final void request(int page) {
        // page comes from DataSource. pageSize is sent as the size limit, and onSuccess compares
        // each returned list against it to judge whether another page may exist.
        getApp().getGeneralApi().search(query, page, pageSize, this, this);
    }

    @Override
    public final void onSuccess(SearchResponse response) {
        final List<BaseListItem> rows = new ArrayList<BaseListItem>();
        // A null list and an empty list are treated the same. Each later size() call is reached
        // only when its flag is true, so it never runs on null.
        final boolean anySeries = response.contentSeries != null && !response.contentSeries.isEmpty();
        final boolean anyContents = response.contents != null && !response.contents.isEmpty();
        if (searchType == FilterType.CONTENT_SERIE) {
            if (anySeries) {
                rows.addAll(response.contentSeries);
            }
            // A full page means more may follow. With pageSize 20, a reply of 20 series keeps
            // paging, while 19 or none ends the list.
            deliver(rows, anySeries && response.contentSeries.size() >= pageSize);
        } else if (searchType == FilterType.CONTENT) {
            if (anyContents) {
                rows.addAll(response.contents);
            }
            deliver(rows, anyContents && response.contents.size() >= pageSize);
        } else {
            // The heading and button texts come from the application's resources, because no other
            // Context is held here.
            final Resources res = BelnoRoApplication.getInstance().getResources();
            if (anySeries) {
                rows.add(new TitleItem(res.getString(R.string.search_series)));
                rows.addAll(response.contentSeries);
                // The more button is added only when the series section filled a whole page. With
                // pageSize 20, exactly 20 series adds it and 19 do not.
                if (response.contentSeries.size() >= pageSize) {
                    rows.add(new ButtonItem(res.getString(R.string.search_more), FilterType.CONTENT_SERIE.value, true));
                }
            }
            if (anyContents) {
                rows.add(new TitleItem(res.getString(R.string.search_contents)));
                rows.addAll(response.contents);
                if (response.contents.size() >= pageSize) {
                    rows.add(new ButtonItem(res.getString(R.string.search_more), FilterType.CONTENT.value, true));
                }
            }
            // ALL always reports no further page, since more of either type is reached through the
            // buttons. A reply with neither list delivers an empty row list.
            deliver(rows, false);
        }
    }
}
