/*
 * Binds the discover detail screen by resolving the 26 view slots of activity_discover_child, then
 * pushing view-model and model data into them on each rebind. Setters and change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and recomputes only the sections whose mask they hit. Four observed slots are
 * tracked: 0 the selected archive-mod LiveData, 1 its current value, 2 the model, 3 the
 * want-to-play LiveData. Registrations are refreshed during binding, so which objects are watched
 * follows whatever the view model returns at that time.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

import com.dravovel.mobileirdc.binding.BindingAdapters;

public class ActivityDiscoverChildBindingImpl extends ActivityDiscoverChildBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings indices 11 to 25 for views exposed only as fields and never
     * updated in executeBindings; indices 0 to 10 are found through the binding tags mapBindings
     * reads instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.card_mod_detail, 13);
        sViewsWithIds.put(R.id.iv_mod_img, 14);
        sViewsWithIds.put(R.id.game_detail_tag_container, 15);
        sViewsWithIds.put(R.id.layout_want_play, 16);
        sViewsWithIds.put(R.id.iv_mod_user_bg, 17);
        sViewsWithIds.put(R.id.iv_avatar_1, 18);
        sViewsWithIds.put(R.id.iv_avatar_2, 19);
        sViewsWithIds.put(R.id.iv_avatar_3, 20);
        sViewsWithIds.put(R.id.iv_avatar_4, 21);
        sViewsWithIds.put(R.id.tv_mod_user_count, 22);
        // These ids come from the com.jalvirel.game R class instead of the local R. Both must
        // resolve to the ids used in the layout, or mapBindings leaves the slot null.
        sViewsWithIds.put(com.jalvirel.game.R.id.recycler_view, 23);
        sViewsWithIds.put(com.jalvirel.game.R.id.toolbar, 24);
        sViewsWithIds.put(R.id.back, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The collect icon, switched between its selected and plain image by wantToPlay.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Receives only the one-time typeface and no data.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the root once and fills a 26-entry array, with tagged views at their tag
     * index and id-mapped views at the index from sViewsWithIds; any view it does not find leaves
     * a null slot.
     */
    public ActivityDiscoverChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityDiscoverChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observed slots 0 to 3 used by updateRegistration and onFieldChange; the casts
        // pick views by index, so each index here must agree with both the layout tags and
        // sViewsWithIds.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.youth.banner.Banner) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (com.dravovel.mobileirdc.ui.view.GameDetailTagViewLayout) bindings[6]
            , (com.youth.banner.indicator.CircleIndicator) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding markers on the views at indices 0 to 10 once mapBindings has matched
        // them.
        this.btnBuy.setTag(null);
        this.gameDetailTagLayout.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvModDetail2.setTag(null);
        this.tvModName.setTag(null);
        this.tvNickName.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Queues the first full pass; until executeBindings runs, no data or typeface has been
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces every section, because each mask in executeBindings (0x33,
                // 0x38, 0x24, 0x20) includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is waiting, for example after a setter and before the
        // scheduled pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setVm((com.dravovel.mobileirdc.ui.fragment.main.discover.DiscoverViewModel) variable);
        }
        else if (33 == variableId) {
            setModel((com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dravovel.mobileirdc.ui.fragment.main.discover.DiscoverViewModel DiscoverVm) {
        this.mVm = DiscoverVm;
        synchronized(this) {
            // Bit 0x10 falls in masks 0x33 and 0x38, so the next pass re-reads both LiveData from
            // the new view model and moves their observers to it; the model section is left alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData PlayContentRecommend) {
        // Registering slot 2 before storing makes the previous model stop notifying this binding
        // and the new one start; a null model just drops the old observer.
        updateRegistration(2, PlayContentRecommend);
        this.mModel = PlayContentRecommend;
        synchronized(this) {
            // Example: a later setModel leaves mDirtyFlags at 0x4; only mask 0x24 matches it, so
            // just the avatar, nickname, time and title are refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmArchiveMod((androidx.lifecycle.LiveData<com.dravovel.mobileirdc.data.model.bean.ArchiveModBean>) object, fieldId);
            case 1 :
                return onChangeVmArchiveModValue((com.dravovel.mobileirdc.data.model.bean.ArchiveModBean) object, fieldId);
            case 2 :
                return onChangeModel((com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData) object, fieldId);
            case 3 :
                return onChangeVmWantToPlay((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A new value posted to the selected archive-mod LiveData sets 0x1, which only mask 0x33
     * covers.
     */
    private boolean onChangeVmArchiveMod(androidx.lifecycle.LiveData<com.dravovel.mobileirdc.data.model.bean.ArchiveModBean> DiscoverVmCurrentArchiveMod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object notification from the current ArchiveModBean sets 0x2; notifications for a
     * single property (fieldId not 0) are ignored and return false.
     */
    private boolean onChangeVmArchiveModValue(com.dravovel.mobileirdc.data.model.bean.ArchiveModBean DiscoverVmCurrentArchiveModGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same 0x4 bit as setModel, so a change inside the model and a replaced model refresh
     * the same views.
     */
    private boolean onChangeModel(com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData PlayContentRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A want-to-play change sets 0x8, so only the icon section under mask 0x38 reruns.
     */
    private boolean onChangeVmWantToPlay(androidx.lifecycle.LiveData<java.lang.Boolean> DiscoverVmWantPlayStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock lets changes arriving during this
        // pass set fresh bits for a following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a skipped section or a null path leaves behind: null strings and
        // tags, icon 0 and hasCollect false; each value is written to views only under the same
        // mask that computed it.
        java.lang.String vmArchiveModGetGameName = null;
        androidx.lifecycle.LiveData<com.dravovel.mobileirdc.data.model.bean.ArchiveModBean> vmArchiveMod = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmWantToPlay1 = null;
        com.dravovel.mobileirdc.ui.fragment.main.discover.DiscoverViewModel vm = mVm;
        java.lang.String vmArchiveModGetName = null;
        com.dravovel.mobileirdc.data.model.bean.ArchiveModBean vmArchiveModValue = null;
        java.lang.String modelGetNickname = null;
        java.util.List<java.lang.String> vmArchiveModGetTags = null;
        java.lang.String modelGetHeadImgUrl = null;
        int vmWantCollectIcon = 0;
        java.lang.String modelFormatCreateTime = null;
        java.lang.String modelGetContent = null;
        com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData model = mModel;
        boolean hasCollect = false;

        // Runs for 0x1, 0x2, 0x10 or 0x20; each step of the chain from vm to LiveData to value is
        // null-checked, and a null anywhere leaves tags, game name and name null for the adapters
        // below.
        if ((dirtyFlags & 0x33L) != 0) {



                if (vm != null) {
                    // read vm.archiveMod
                    vmArchiveMod = vm.getSelectedArchiveMod();
                }
                // Re-registering slot 0 each pass moves the observer when the view model hands
                // back a different LiveData; LiveData updates arrive only while a lifecycle owner
                // is set on this binding.
                updateLiveDataRegistration(0, vmArchiveMod);


                if (vmArchiveMod != null) {
                    // read vm.archiveMod.value
                    vmArchiveModValue = vmArchiveMod.getValue();
                }
                // Observing the bean itself lets its whole-object change notifications trigger a
                // rebind without a new LiveData emission.
                updateRegistration(1, vmArchiveModValue);


                if (vmArchiveModValue != null) {
                    // read vm.archiveMod.value.tags
                    vmArchiveModGetTags = vmArchiveModValue.getTags();
                    // read vm.archiveMod.value.gameName
                    vmArchiveModGetGameName = vmArchiveModValue.getGameName();
                    // read vm.archiveMod.value.name
                    vmArchiveModGetName = vmArchiveModValue.getName();
                }
        }
        // Runs for 0x8, 0x10 or 0x20.
        if ((dirtyFlags & 0x38L) != 0) {



                if (vm != null) {
                    // read vm.wantToPlay
                    vmWantToPlay1 = vm.getWantToPlay();
                }
                updateLiveDataRegistration(3, vmWantToPlay1);


                // safeUnbox turns a null LiveData or null value into false, so the plain collect
                // icon shows until wantToPlay holds true.
                hasCollect = ViewDataBinding.safeUnbox(vmWantToPlay1 != null ? vmWantToPlay1.getValue() : null);

            if ((dirtyFlags & 0x38L) != 0) {
                if(hasCollect) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read hasCollect ? @mipmap/img_discover_detail_collect_select : @mipmap/img_discover_detail_collect
            vmWantCollectIcon = hasCollect ? R.mipmap.img_discover_detail_collect_select : R.mipmap.img_discover_detail_collect;
        }
        // Runs for 0x4 or 0x20; with a null model all four strings stay null.
        if ((dirtyFlags & 0x24L) != 0) {
                if (model != null) {
                    // read model.nickname
                    modelGetNickname = model.getNickname();
                    // read model.content
                    modelGetContent = model.getContent();
                    // read model.formatCreateTime()
                    modelFormatCreateTime = model.formatCreateTime();
                    // read model.headImgUrl
                    modelGetHeadImgUrl = model.getHeadImgUrl();
                }
        }
        // 0x20 is set only by invalidateAll, so the typefaces are applied on the first pass and
        // after full invalidation, not on ordinary data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.bindTextViewTypeFace(this.btnBuy, "PingFangSC-Medium, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.mboundView8, "PingFangSC-Medium, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.tvModDetail2, "PingFangSC-Medium, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.tvModName, "PingFangSC-Medium, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.tvNickName, "PingFangSC-Medium, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.tvTitle, "PingFangSC-Medium, sans-serif;", true);
        }
        // Writes run after all reads and reuse the read masks, so a section's views are touched
        // only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x33L) != 0) {

            com.dravovel.mobileirdc.ui.fragment.main.discover.DiscoverBindingAdapters.setTagGroup(this.gameDetailTagLayout, vmArchiveModGetTags, vmArchiveModGetGameName);
            // The name goes straight into tvModName, while the tags and game name are handed
            // together to setTagGroup.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModName, vmArchiveModGetName);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Avatar image and header texts are refreshed together from the one model read above.
            com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters.loadImageUrl(this.ivAvatar, modelGetHeadImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, modelGetNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelFormatCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelGetContent);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters.setImageResourceId(this.mboundView7, vmWantCollectIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
