/*
 * Binds the vehicle_slider layout, which has no variables, and relies on LayoutBinding for its
 * dirty-flag behaviour.
 */
package com.ralvirex.premiumapp3.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VehicleSliderBinding extends LayoutBinding {
    public VehicleSliderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
