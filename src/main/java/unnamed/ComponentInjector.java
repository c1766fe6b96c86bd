/*
 * Lists the types that can receive injection: activities, dialogs, fragments, recycler list
 * fragments, custom widgets, item view holders, one adapter and a player view. Each has an inject
 * overload taking that exact type.
 */
package unnamed;

import com.belnoro.ui.activity.BaseContentActivity;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.dialogs.BaseDialogFragment;
import com.belnoro.ui.dialogs.CommentDialogFragment;
import com.belnoro.ui.dialogs.NickNameDialogFragment;
import com.belnoro.ui.fragments.ActivationFragment;
import com.belnoro.ui.fragments.BaseFragment;
import com.belnoro.ui.fragments.ChangePasswordFragment;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.fragments.ForgotCodeActivationFragment;
import com.belnoro.ui.fragments.ForgotPasswordFragment;
import com.belnoro.ui.fragments.LoginFragment;
import com.belnoro.ui.fragments.ProfileFragment;
import com.belnoro.ui.fragments.RegistrationFragment;
import com.belnoro.ui.fragments.ResetPasswordFragment;
import com.belnoro.ui.fragments.SetPasswordFragment;
import com.belnoro.ui.recycler.fragment.BaseContentRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.BasePackagesRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.BookmarkRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.PurchasedContentSeriesRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.PurchasedContentsAndContentSeriesRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.SearchRecyclerListFragment;
import com.belnoro.views.BelnoRoButton;
import com.belnoro.views.BelnoRoCheckBox;
import com.belnoro.views.BelnoRoDialogEditText;
import com.belnoro.views.BelnoRoEditText;
import com.belnoro.views.BelnoRoRadioButton;
import com.belnoro.views.BelnoRoTextView;

public interface ComponentInjector {
   /**
    * Overloads are chosen by the argument's static type at compile time. Code holding a
    * BaseContentActivity reference therefore reaches this method even for a subclass that has its
    * own overload.
    */
   void inject(BaseContentActivity target);

   void inject(MainActivity target);

   /**
    * The same rule holds for dialogs: a dialog held as a BaseDialogFragment reference selects this
    * overload, not the one for its own type.
    */
   void inject(BaseDialogFragment target);

   void inject(CommentDialogFragment target);

   void inject(NickNameDialogFragment target);

   void inject(ActivationFragment target);

   /**
    * The fragment overloads are the base type first, then one per concrete screen. Each call site
    * must hold the exact type whose overload it needs.
    */
   void inject(BaseFragment target);

   void inject(ChangePasswordFragment target);

   void inject(ContentFragment target);

   void inject(ForgotCodeActivationFragment target);

   void inject(ForgotPasswordFragment target);

   void inject(LoginFragment target);

   void inject(ProfileFragment target);

   void inject(RegistrationFragment target);

   void inject(ResetPasswordFragment target);

   void inject(SetPasswordFragment target);

   /**
    * Recycler list fragments have their own base-type overloads for content lists and package
    * lists, separate from BaseFragment.
    */
   void inject(BaseContentRecyclerListFragment target);

   void inject(BasePackagesRecyclerListFragment target);

   void inject(BookmarkRecyclerListFragment target);

   void inject(PurchasedContentSeriesRecyclerListFragment target);

   void inject(PurchasedContentsAndContentSeriesRecyclerListFragment target);

   void inject(SearchRecyclerListFragment target);

   void inject(BelnoRoButton target);

   void inject(BelnoRoCheckBox target);

   void inject(BelnoRoDialogEditText target);

   void inject(BelnoRoEditText target);

   void inject(BelnoRoRadioButton target);

   void inject(BelnoRoTextView target);

   /**
    * There is one overload per item view holder. A holder type not listed here has no matching
    * method, so passing it does not compile unless it is held as a listed type.
    */
   void inject(ContentItemViewHolder target);

   void inject(ContentSerieItemViewHolder target);

   void inject(PackageItemViewHolder target);

   void inject(CommentItemViewHolder target);

   void inject(BookmarkItemViewHolder target);

   void inject(CategoryItemViewHolder target);

   void inject(PurchasedContentItemViewHolder target);

   void inject(PurchasedSerieItemViewHolder target);

   void inject(SearchItemViewHolder target);

   void inject(EpisodeItemViewHolder target);

   void inject(LayoutItemViewHolder target);

   void inject(BannerItemViewHolder target);

   void inject(ProfileItemViewHolder target);

   void inject(SettingItemViewHolder target);

   void inject(HeaderItemViewHolder target);

   void inject(ContentListAdapter target);

   void inject(PlayerView target);
}
