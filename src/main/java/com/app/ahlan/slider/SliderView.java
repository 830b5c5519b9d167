/*
 * Supplies the view for one slide. Each getView call inflates slider_image and has Glide load the
 * slide's URL into its image.
 */
package com.app.ahlan.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.app.ahlan.R;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/** A slide showing one image (its url given by image(String)), loaded with Glide */
public class SliderView extends BaseSliderView {

    public SliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // Inflated with no parent, so the layout parameters on the XML root are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.slider_image, null);
        ImageView imageView = view.findViewById(R.id.sliderImage);
        Glide.with(getContext()).load(getUrl()).into(imageView);
        return view;
    }
}
