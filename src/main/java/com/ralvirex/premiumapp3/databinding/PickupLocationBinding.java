/*
 * Declares typed references to the pick-up location layout's views, and a subclass's constructor
 * fills them once. Plain views are stored as they are. The three included layouts (myLocation,
 * pickupButton, vehicleSlider) are stored as their own bindings, each with its own root and
 * pending state, so callers reach an include's top view through getRoot.
 */
package com.ralvirex.premiumapp3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirex.premiumapp3.ui.controls.CustomTextView;

public abstract class PickupLocationBinding extends ViewDataBinding {
    public final CustomTextView bttSearchIcon;
    public final RelativeLayout currentlocation;
    public final ImageView dot;
    public final ProgressBar loadingProgressBar;
    public final RelativeLayout locationLayout;
    public final FrameLayout mainContainer;
    /**
     * Holds the binding of the included my_location layout, not a view; its getRoot is the view
     * that carries the include's id.
     */
    public final MyLocationBinding myLocation;
    public final PickupButtonBinding pickupButton;
    public final RelativeLayout pickupLocation;
    public final CustomTextView txtCurrentAddressLabel;
    public final TextView txtPickupAddress;
    public final VehicleSliderBinding vehicleSlider;

    /**
     * Every view argument is stored unchanged, and the first three go to ViewDataBinding; the
     * shown ViewDataBinding ignores the component and the field count.
     */
    protected PickupLocationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CustomTextView bttSearchIcon, RelativeLayout currentlocation, ImageView dot, ProgressBar loadingProgressBar,
            RelativeLayout locationLayout, FrameLayout mainContainer, MyLocationBinding myLocation,
            PickupButtonBinding pickupButton, RelativeLayout pickupLocation, CustomTextView txtCurrentAddressLabel,
            TextView txtPickupAddress, VehicleSliderBinding vehicleSlider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bttSearchIcon = bttSearchIcon;
        this.currentlocation = currentlocation;
        this.dot = dot;
        this.loadingProgressBar = loadingProgressBar;
        this.locationLayout = locationLayout;
        this.mainContainer = mainContainer;
        this.myLocation = myLocation;
        this.pickupButton = pickupButton;
        this.pickupLocation = pickupLocation;
        this.txtCurrentAddressLabel = txtCurrentAddressLabel;
        this.txtPickupAddress = txtPickupAddress;
        this.vehicleSlider = vehicleSlider;
    }
}
