/*
 * Binds the pickup-location layout to its views and to three included layouts. A 12-slot bindings
 * array holds the root (0), the include container (1), the pickup_button, vehicle_slider and
 * my_location sub-bindings (2–4) and seven views with ids (5–11); the constructor passes these to
 * the superclass. The class has no variables of its own. Its state is the mDirtyFlags bitmask: one
 * bit per included binding, set when that binding reports a whole-object change, plus bit 3 for a
 * full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass the call on to all three included bindings.
 */
package com.ralvirex.premiumapp3.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvirex.premiumapp3.BR;

public class PickupLocationBindingImpl extends PickupLocationBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the size of the bindings array; slots 0–11 are all used below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // The layout in slot 1 includes pickup_button, whose binding goes in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"pickup_button"},
            new int[] {2},
            new int[] {com.ralvirex.premiumapp3.R.layout.pickup_button});
        // The root in slot 0 includes vehicle_slider in slot 3 and my_location in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"vehicle_slider", "my_location"},
            new int[] {3, 4},
            new int[] {com.ralvirex.premiumapp3.R.layout.vehicle_slider, com.ralvirex.premiumapp3.R.layout.my_location});
        // Maps each view id to its slot, so mapBindings can place, for example, mainContainer in
        // slot 5 and bttSearchIcon in slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvirex.premiumapp3.R.id.mainContainer, 5);
        sViewsWithIds.put(com.ralvirex.premiumapp3.R.id.locationLayout, 6);
        sViewsWithIds.put(com.ralvirex.premiumapp3.R.id.dot, 7);
        sViewsWithIds.put(com.ralvirex.premiumapp3.R.id.loadingProgressBar, 8);
        sViewsWithIds.put(com.ralvirex.premiumapp3.R.id.txtCurrentAddressLabel, 9);
        sViewsWithIds.put(com.ralvirex.premiumapp3.R.id.txtPickupAddress, 10);
        sViewsWithIds.put(com.ralvirex.premiumapp3.R.id.bttSearchIcon, 11);
    }

    public PickupLocationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills the 12-slot array using the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PickupLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching localFieldId 0–2 in onFieldChange.
        // The arguments must follow the superclass constructor's order, so each cast must match
        // its slot, e.g. slot 11 is the search icon and slot 0 the root RelativeLayout.
        super(bindingComponent, root, 3
            , (com.ralvirex.premiumapp3.ui.controls.CustomTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.ralvirex.premiumapp3.databinding.MyLocationBinding) bindings[4]
            , (com.ralvirex.premiumapp3.databinding.PickupButtonBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.ralvirex.premiumapp3.ui.controls.CustomTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.ralvirex.premiumapp3.databinding.VehicleSliderBinding) bindings[3]
            );
        this.currentlocation.setTag(null);
        this.pickupLocation.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty so the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 3 (0x8) replaces any child bits already set;
                // executeBindings still runs all children.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, because their views sit inside this layout.
        pickupButton.invalidateAll();
        vehicleSlider.invalidateAll();
        myLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this mask is non-zero or any child has pending bindings; the checks stop
            // at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pickupButton.hasPendingBindings()) {
            return true;
        }
        if (vehicleSlider.hasPendingBindings()) {
            return true;
        }
        if (myLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to every included binding so their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        pickupButton.setLifecycleOwner(lifecycleOwner);
        vehicleSlider.setLifecycleOwner(lifecycleOwner);
        myLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are myLocation, vehicleSlider and pickupButton; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyLocation((com.ralvirex.premiumapp3.databinding.MyLocationBinding) object, fieldId);
            case 1 :
                return onChangeVehicleSlider((com.ralvirex.premiumapp3.databinding.VehicleSliderBinding) object, fieldId);
            case 2 :
                return onChangePickupButton((com.ralvirex.premiumapp3.databinding.PickupButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyLocation(com.ralvirex.premiumapp3.databinding.MyLocationBinding MyLocation, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; other field ids return false and
        // leave the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicleSlider(com.ralvirex.premiumapp3.databinding.VehicleSliderBinding VehicleSlider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickupButton(com.ralvirex.premiumapp3.databinding.PickupButtonBinding PickupButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three children run on every pass whatever bits were set; e.g. a mask of 0x2 still
        // runs pickupButton.
        executeBindingsOn(pickupButton);
        executeBindingsOn(vehicleSlider);
        executeBindingsOn(myLocation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myLocation
        flag 1 (0x2L): vehicleSlider
        flag 2 (0x4L): pickupButton
        flag 3 (0x8L): null
    flag mapping end*/
}
