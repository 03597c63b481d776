/*
 * Binds the pickup_button layout, which has no variables, and relies on LayoutBinding for its
 * dirty-flag behaviour.
 */
package com.ralvirex.premiumapp3.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PickupButtonBinding extends LayoutBinding {
    public PickupButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
