/*
 * Maps a layout resource id to a new binding for an inflated view. The pick-up location layout
 * gets PickupLocationBindingImpl, and each of its three included layouts gets its own binding with
 * no variables.
 */
package android.databinding;

import android.view.View;

import com.ralvirex.premiumapp3.R;
import com.ralvirex.premiumapp3.databinding.MyLocationBinding;
import com.ralvirex.premiumapp3.databinding.PickupButtonBinding;
import com.ralvirex.premiumapp3.databinding.PickupLocationBindingImpl;
import com.ralvirex.premiumapp3.databinding.VehicleSliderBinding;

public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.pickup_location:
                return new PickupLocationBindingImpl(component, view);
            case R.layout.pickup_button:
                return new PickupButtonBinding(component, view);
            case R.layout.vehicle_slider:
                return new VehicleSliderBinding(component, view);
            case R.layout.my_location:
                return new MyLocationBinding(component, view);
        }
        // Any other id gives null. The mapBindings in ViewDataBinding calls this for every include
        // it matches, so each included layout needs a case here.
        return null;
    }
}
