/*
 * Copies AccreditationViewModel data into the accreditation detail views. The constructor gathers
 * the views into an 18-slot array through mapBindings, hands them to the parent fields and
 * invalidates everything; setViewModel then marks the viewModel dirty and requests a rebind.
 * executeBindings later takes the dirty bits under a lock, reads the accreditation once, and sets
 * the texts, an image URL and the note visibility. mDirtyFlags is the only mutable state, and
 * every access outside its initializer is synchronized on this binding.
 */
package com.company.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.company.project.R;

public class ActivityAccreditationBindingImpl extends ActivityAccreditationBinding {

    /**
     * No layout is bound through the include mechanism. The toolbar include is instead found by id
     * in slot 11 and wrapped with ToolbarNormalBinding.bind in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views that have an id but no binding expression; these
        // fill slots 11 to 17. Slots 0 to 10 are filled by mapBindings from the views that carry
        // binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.accreditation_pickup_date_title, 13);
        sViewsWithIds.put(R.id.accreditation_partner_title, 14);
        sViewsWithIds.put(R.id.accreditation_released_title, 15);
        sViewsWithIds.put(R.id.accreditation_released_person_title, 16);
        sViewsWithIds.put(R.id.btnBack, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 18 is the slot count, one per view from 0 through 17. The private constructor below receives
     * the filled array.
     */
    public ActivityAccreditationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAccreditationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observed objects. Each cast picks a slot for
        // the matching parent field; for example, accreditationName comes from slot 2 and the
        // toolbar from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (mehdi.sakout.fancybuttons.FancyButton) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (bindings[11] != null) ? com.company.project.databinding.ToolbarNormalBinding.bind((android.view.View) bindings[11]) : null
            );
        // mapBindings finds expression-bound views by their layout tags, and clearing those tags
        // afterwards frees them for other code. The id-only views listed in sViewsWithIds are left
        // unchanged.
        this.accreditationName.setTag(null);
        this.accreditationPartner.setTag(null);
        this.accreditationPickupDate.setTag(null);
        this.accreditationReleased.setTag(null);
        this.accreditationReleasedDate.setTag(null);
        this.accreditationReleasedNote.setTag(null);
        this.accreditationReleasedNoteTitle.setTag(null);
        this.accreditationReleasedPerson.setTag(null);
        this.accreditationState.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view as belonging to this binding, so a later bind on the same root can
        // find it.
        setRootTag(root);
        // Called last so the first rebind happens only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. Bit 0x2 is the invalidate-all
                // flag, and because it falls inside the 0x3 mask, the next executeBindings
                // refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, while a setViewModel or invalidateAll has not yet
     * been applied by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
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
        // 1 is the generated id of the viewModel variable
        if (1 == variableId) {
            // Any other id returns false, so callers can tell the variable is not part of this
            // layout.
            setViewModel((com.company.project.presentation.screens.accreditation_detail.AccreditationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference first, then sets bit 0x1 under the lock, notifies listeners of property
     * 1 and schedules a rebind. The views change only when executeBindings later runs, not during
     * this call.
     */
    public void setViewModel(@Nullable com.company.project.presentation.screens.accreditation_detail.AccreditationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * With a local field count of zero, no observable object is registered. Changes inside the
     * view model therefore do not trigger rebinds on their own; only setViewModel or invalidateAll
     * do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one synchronized step. A setViewModel that arrives while
        // the views are being written then sets a fresh bit for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccreditationFirstName = null;
        java.lang.String viewModelAccreditationPublisher = null;
        java.lang.String viewModelAccreditationPickupDeadline = null;
        java.lang.String viewModelAccreditationReleased = null;
        java.lang.String accreditationFirstNameAccreditationLastName = null;
        java.lang.String viewModelAccreditationPartner = null;
        java.lang.String viewModelAccreditationNote = null;
        java.lang.String viewModelAccreditationLogo = null;
        java.lang.String viewModelAccreditationReleasedDate = null;
        java.lang.String viewModelAccreditationAccreditationType = null;
        boolean viewModelAccreditationNoteJavaLangObjectNull = false;
        com.company.project.presentation.screens.accreditation_detail.AccreditationViewModel viewModel = mViewModel;
        int viewModelAccreditationNoteJavaLangObjectNullViewGONEViewVISIBLE = 0;
        com.company.project.model.Accreditation viewModelAccreditation = null;
        java.lang.String viewModelAccreditationLastName = null;

        // Bits 0x1 (viewModel set) and 0x2 (invalidate all) both require re-reading the whole
        // model, since every view here depends only on viewModel.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewModel or a null accreditation, every getter is skipped and the
                // locals keep their null defaults.
                if (viewModel != null) {
                    // read viewModel.accreditation
                    viewModelAccreditation = viewModel.getAccreditation();
                }


                if (viewModelAccreditation != null) {
                    // read viewModel.accreditation.firstName
                    viewModelAccreditationFirstName = viewModelAccreditation.getFirstName();
                    // read viewModel.accreditation.publisher
                    viewModelAccreditationPublisher = viewModelAccreditation.getPublisher();
                    // read viewModel.accreditation.pickupDeadline
                    viewModelAccreditationPickupDeadline = viewModelAccreditation.getPickupDeadline();
                    // read viewModel.accreditation.released
                    viewModelAccreditationReleased = viewModelAccreditation.getReleased();
                    // read viewModel.accreditation.partner
                    viewModelAccreditationPartner = viewModelAccreditation.getPartner();
                    // read viewModel.accreditation.releasedDate
                    viewModelAccreditationReleasedDate = viewModelAccreditation.getReleasedDate();
                    // read viewModel.accreditation.note
                    viewModelAccreditationNote = viewModelAccreditation.getNote();
                    // read viewModel.accreditation.accreditationType
                    viewModelAccreditationAccreditationType = viewModelAccreditation.getAccreditationType();
                    // read viewModel.accreditation.logo
                    viewModelAccreditationLogo = viewModelAccreditation.getLogo();
                    // read viewModel.accreditation.lastName
                    viewModelAccreditationLastName = viewModelAccreditation.getLastName();
                }


                // read (viewModel.accreditation.firstName) + (' ')
                accreditationFirstNameAccreditationLastName = (viewModelAccreditationFirstName) + (' ');
                // read viewModel.accreditation.note == null
                viewModelAccreditationNoteJavaLangObjectNull = (viewModelAccreditationNote) == (null);
            // Bits 0x4 and 0x8 record which branch of the note visibility choice applies. They are
            // set only on the local copy, not on mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAccreditationNoteJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (viewModel.accreditation.firstName) + (' ') + (viewModel.accreditation.lastName)
                accreditationFirstNameAccreditationLastName = (accreditationFirstNameAccreditationLastName) + (viewModelAccreditationLastName);
                // read viewModel.accreditation.note == null ? View.GONE : View.VISIBLE
                viewModelAccreditationNoteJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelAccreditationNoteJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives firstName, a space and lastName joined by string concatenation; for
            // firstName "Ana" and lastName "Ruiz" the view shows "Ana Ruiz".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accreditationName, accreditationFirstNameAccreditationLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accreditationPartner, viewModelAccreditationPartner);
            com.company.project.util.binding.BindingAdapterKt.setTextEmpty(this.accreditationPickupDate, viewModelAccreditationPickupDeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accreditationReleased, viewModelAccreditationReleased);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accreditationReleasedDate, viewModelAccreditationReleasedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accreditationReleasedNote, viewModelAccreditationNote);
            // The note and its title share one visibility. A null note hides both with View.GONE,
            // so they take no layout space, while any non-null note, even an empty one, shows
            // both.
            this.accreditationReleasedNote.setVisibility(viewModelAccreditationNoteJavaLangObjectNullViewGONEViewVISIBLE);
            this.accreditationReleasedNoteTitle.setVisibility(viewModelAccreditationNoteJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accreditationReleasedPerson, viewModelAccreditationPublisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accreditationState, viewModelAccreditationAccreditationType);
            com.company.project.util.binding.BindingAdapterKt.setImageUrl(this.avatar, viewModelAccreditationLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.accreditation.note == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewModel.accreditation.note == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
