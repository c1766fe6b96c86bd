/*
 * Shows one content series and keeps it current. onCreate reads the ids from the arguments, and
 * onCreateView wires the views and two data sources, the horizontal parts list and the comments.
 * onViewCreated adds the related-series child list and makes the first loadDetail call. Every
 * detail answer goes through showSerie, which stores it in detail and rebuilds the content model
 * used by the holder, showDetail and the bookmark toggle. Purchases and sent comments arrive as
 * EventBus events while the screen is started and trigger reloads.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnoro.R;
import com.belnoro.ui.recycler.fragment.RelatedContentSeriesRecyclerListFragment;

import java.util.ArrayList;

import unnamed.ApiError;
import unnamed.CommentDialogController;
import unnamed.CommentItemAdapter;
import unnamed.CommentListResponse;
import unnamed.CommentsDataSource;
import unnamed.ContentApi;
import unnamed.ContentDetailResponse;
import unnamed.ContentItemViewHolder;
import unnamed.ContentListAdapter;
import unnamed.ContentPageDataSource;
import unnamed.ContentSerieApi;
import unnamed.ContentSerieDetailResponse;
import unnamed.ContentType;
import unnamed.DetailCallback;
import unnamed.DetailModel;
import unnamed.DialogResult;
import unnamed.ImageLoaderUtils;
import unnamed.PlayerView;
import unnamed.PurchaseController;
import unnamed.PurchaseResultEvent;
import unnamed.SmsData;
import unnamed.TaskCallback;
import unnamed.ViewCallback;

/**
 * A content series: its detail (description in an expandable panel), the content shown (bookmark
 * toggle, buy button), its parts, related series and comments. Selecting a purchased part plays
 * it; an unpurchased one offers the series' purchase notice.
 */
public class ContentFragment extends BaseContentFragment implements DetailCallback {

    /**
     * Filled by the component's inject in onCreate, as are the two fields below.
     */
    public ContentSerieApi contentSerieApi;

    public ContentApi contentApi;

    /**
     * Opens the login-required and purchase-notice screens.
     */
    public PurchaseController navigator;

    private Integer serieId;

    /**
     * The content asked for in the arguments; null shows the series' first content.
     */
    private Integer contentId;

    /**
     * Passed to every detail request and to the parts source; null when there is none.
     */
    private Integer excludedId;

    /**
     * The last detail answer; null until the first one arrives, and offerPurchase does nothing
     * until then.
     */
    private ContentSerieDetailResponse detail;

    /**
     * Built from the detail's content; null while the series has shown none.
     */
    private DetailModel content;

    private ContentItemViewHolder contentHolder;

    private PlayerView playerView;

    private ImageView imageView;

    private TextView titleView;

    private TextView descriptionView;

    private ContentPageDataSource parts;

    private CommentsDataSource comments;

    /**
     * title may be null; -1 (or null) for contentId or excludedId means none.
     */
    public static ContentFragment newInstance(final String title, final Integer serieId, final Integer contentId, final Integer excludedId) {
        final Bundle arguments = new Bundle();
        arguments.putString("TITLE", title);
        // serieId is unboxed here, so it must not be null.
        arguments.putInt("CONTENT_SERIE_ID", serieId);
        arguments.putInt("CONTENT_ID", contentId == null ? -1 : contentId);
        arguments.putInt("EXCLUDED_ID", excludedId == null ? -1 : excludedId);
        final ContentFragment fragment = new ContentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private static Integer idOrNull(final int id) {
        // Turns the argument's marker back into null: -1 or 0 gives null, and 12 gives 12.
        return id > 0 ? Integer.valueOf(id) : null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // Set in onCreate, before onStart registers the screen.
        subscriber = true;
        serieId = getArguments().getInt("CONTENT_SERIE_ID");
        contentId = idOrNull(getArguments().getInt("CONTENT_ID"));
        excludedId = idOrNull(getArguments().getInt("EXCLUDED_ID"));
    }

    @Override
    public String getTitle() {
        if (detail != null) {
            // Once the detail is loaded, the series title replaces the argument's title.
            return detail.title;
        }
        final String title = getArguments().getString("TITLE");
        return title == null ? "" : title;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_content, container, false);
        playerView = (PlayerView) view.findViewById(R.id.player);
        imageView = (ImageView) view.findViewById(R.id.image);
        titleView = (TextView) view.findViewById(R.id.content_title);
        descriptionView = (TextView) view.findViewById(R.id.description);
        // Of the two callbacks, the first toggles the bookmark and the second offers the purchase;
        // both receive the bound model.
        contentHolder = new ContentItemViewHolder(view.findViewById(R.id.content_item), new DetailCallback() {
            @Override
            public void showDetail(final DetailModel item) {
                toggleBookmark(item);
            }
        }, new DetailCallback() {
            @Override
            public void showDetail(final DetailModel item) {
                offerPurchase();
            }
        });
        // Hidden until showSerie has a content to bind.
        contentHolder.itemView.setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (content != null) {
                    // Goes through showDetail, so tapping the poster plays a purchased content and
                    // offers the purchase otherwise.
                    showDetail(content);
                }
            }
        });

        final RecyclerView partsView = (RecyclerView) view.findViewById(R.id.parts);
        partsView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        parts = new ContentPageDataSource(new ArrayList<DetailModel>(), this);
        parts.serieId = serieId;
        parts.excludedId = excludedId;
        partsView.setAdapter(new ContentListAdapter(parts, R.layout.item_episode, this));

        final RecyclerView commentsView = (RecyclerView) view.findViewById(R.id.comments);
        commentsView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The comments do not scroll on their own; they move with the surrounding page.
        commentsView.setNestedScrollingEnabled(false);
        comments = new CommentsDataSource(new ArrayList<CommentListResponse.Comment>(), this);
        comments.serieId = serieId;
        commentsView.setAdapter(new CommentItemAdapter(comments));

        view.findViewById(R.id.comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Users who are not logged in are sent to login instead of the dialog.
                if (sessionManager.isLoggedIn()) {
                    CommentDialogController.showCommentDialog(getActivity(), serieId);
                } else {
                    navigator.showLoginRequired(getActivity());
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager already holds the restored list, so a list
        // is added only when none exists.
        if (getChildFragmentManager().findFragmentById(R.id.related_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.related_container, RelatedContentSeriesRecyclerListFragment.newInstance(serieId)).commit();
        }
        // The first load never starts playback.
        loadDetail(contentId, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        parts.active = false;
        comments.active = false;
        // Stopped here because the player belongs to the view being destroyed.
        playerView.stopPlayback();
    }

    /**
     * Shows the series with the given content (null: the series' first); play starts the
     * content when it is purchased.
     */
    private void loadDetail(final Integer shownContentId, final boolean play) {
        contentSerieApi.getContentSerieDetail(serieId, shownContentId, excludedId, this, new TaskCallback<ContentSerieDetailResponse, ApiError>() {
            @Override
            public void onSuccess(final ContentSerieDetailResponse result) {
                // The answer may arrive after the view is gone, and it is then dropped.
                if (getView() != null) {
                    showSerie(result, play);
                }
            }

            @Override
            public void onError(final ApiError error) {
                // Shows only a translated message; without one the failure stays silent.
                showError(error);
            }
        });
    }

    private void showSerie(final ContentSerieDetailResponse result, final boolean play) {
        detail = result;
        titleView.setText(result.title);
        descriptionView.setText(result.description);
        ImageLoaderUtils.load(getActivity(), imageView, result.imageUrl, android.R.color.darker_gray);
        // The toolbar title is refreshed only when the host implements ViewCallback.
        if (getActivity() instanceof ViewCallback) {
            ((ViewCallback) getActivity()).showTitle(getTitle());
        }
        final ContentDetailResponse shown = result.content;
        if (shown == null) {
            // Without a shown content, the holder keeps its previous state and content keeps its
            // previous value.
            return;
        }
        content = new DetailModel();
        content.id = shown.id;
        content.serieId = result.id;
        content.title = shown.title;
        content.description = shown.description;
        content.imageUrl = shown.imageUrl;
        content.url = shown.videoUrl;
        // Either flag unlocks the content: a part not bought on its own, in a purchased series,
        // gives true.
        content.purchased = shown.purchased || result.purchased;
        content.bookmarked = shown.bookmarked;
        content.noticeTitle = result.noticeTitle;
        content.noticeMessage = result.noticeMessage;
        contentHolder.bind(content);
        contentHolder.itemView.setVisibility(View.VISIBLE);
        // Plays only when asked to; for example, showDetail on a bought part with a video URL
        // reaches here with play set to true.
        if (play && content.purchased && !TextUtils.isEmpty(content.url)) {
            playerView.setVisibility(View.VISIBLE);
            playerView.play(content.url);
        }
    }

    /**
     * A part (or the shown content's poster) was selected.
     */
    @Override
    public final void showDetail(final DetailModel part) {
        // For example, selecting part 7 of a bought series calls loadDetail(7, true), which
        // reloads the detail around that part and plays it.
        if (part.purchased || (detail != null && detail.purchased)) {
            loadDetail(part.id, true);
        } else {
            offerPurchase();
        }
    }

    /**
     * The series is bought by SMS (purchase type 2).
     */
    private void offerPurchase() {
        if (detail != null) {
            // The purchase covers the whole series, using the notice texts from the detail answer.
            navigator.showPurchaseNotice(getActivity(), detail.noticeTitle, detail.noticeMessage, ContentType.CONTENT_SERIE.value, detail.id);
        }
    }

    private void toggleBookmark(final DetailModel item) {
        if (!sessionManager.isLoggedIn()) {
            navigator.showLoginRequired(getActivity());
            return;
        }
        final TaskCallback<Void, ApiError> callback = new TaskCallback<Void, ApiError>() {
            @Override
            public void onSuccess(final Void result) {
                // Flipped only after the server confirms, so a failed call leaves the icon as it
                // was.
                item.bookmarked = !item.bookmarked;
                if (getView() != null) {
                    contentHolder.bind(item);
                }
            }

            @Override
            public void onError(final ApiError error) {
                showError(error);
            }
        };
        // The current flag picks the call: a bookmarked item is removed, any other is added.
        if (item.bookmarked) {
            contentApi.removeBookmark(item.id, this, callback);
        } else {
            contentApi.addBookmark(item.id, this, callback);
        }
    }

    private void showError(final ApiError error) {
        // Stays silent when the screen is detached or the error has no translated message.
        if (getActivity() != null && error.translatedMessage != null) {
            Toast.makeText(getActivity(), error.translatedMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A sent comment shows in the list.
     */
    public void onEvent(final DialogResult event) {
        // Other DialogResults, such as an alert's, are ignored, and the view check drops the event
        // while no list exists.
        if ("COMMENT_DIALOG_FILTER".equals(event.filter) && getView() != null) {
            comments.refreshing = true;
            comments.load();
        }
    }

    /**
     * A purchase's answer may have changed what can be played.
     */
    public void onEvent(final SmsData event) {
        // Any SMS triggers the reload, with or without a code.
        reloadPurchases();
    }

    public void onEvent(final PurchaseResultEvent event) {
        reloadPurchases();
    }

    private void reloadPurchases() {
        if (getView() != null) {
            // Reloads around the content now shown, or the requested one when none is shown yet,
            // without starting playback.
            loadDetail(content == null ? contentId : content.id, false);
            // The parts list reloads too, so their purchased flags stay current.
            parts.refreshing = true;
            parts.load();
        }
    }
}
