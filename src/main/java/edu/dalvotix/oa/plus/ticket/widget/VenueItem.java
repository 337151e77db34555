/*
 * Clickable row that shows a venue's name and city, inflated from space_item, and reports taps to
 * a SpaceItemListener. Only the VenueDto constructor fills the texts and sets a listener; the
 * others build an empty row that ignores taps. Tapping an unselected row hands its displayed name
 * to the listener, but the row stays unselected until the caller calls setSpaceSelected, which
 * also swaps the colors and background.
 */
package edu.dalvotix.oa.plus.ticket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.VenueDto;

public class VenueItem extends ConstraintLayout {

    private ToggleButton cityName;
    private ConstraintLayout space;
    private TextView spaceName;

    private SpaceItemListener listener;

    public VenueItem(Context context) {
        super(context);
        init(context);

    }

    public VenueItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public VenueItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public VenueItem(Context context, VenueDto venueDto, SpaceItemListener spaceItemListener) {
        super(context);
        init(context);

        spaceName.setText(venueDto.name);
        // The on text, off text and current text all get the city, so the toggle shows the same
        // label in either state.
        cityName.setTextOff(venueDto.city);
        cityName.setTextOn(venueDto.city);
        cityName.setText(venueDto.city);

        // Assigned after init, which works because the click handler reads this field at click
        // time.
        listener = spaceItemListener;

    }

    private void init(Context context) {
        inflate(context, ResourceIds.layout.space_item, this);

        space = (ConstraintLayout)findViewById(ResourceIds.id.space);
        spaceName = (TextView)findViewById(ResourceIds.id.spaceName);
        cityName = (ToggleButton)findViewById(ResourceIds.id.cityName);
        space.setSelected(false);

        space.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;

                // A tap on the row that is already selected reports nothing, so the listener hears
                // only changes of selection.
                if (space.isSelected()) return;

                listener.onVenueSelected(getSpaceName());
            }
        });

    }

    public String getSpaceName() {
        return spaceName.getText().toString();
    }

    public boolean isSpaceSelected() {
        return space.isSelected();
    }

    /**
     * Sets the selected flag read by the click handler and by isSpaceSelected, and restyles both
     * texts and the background to match. Each call restyles, even when the state does not change.
     */
    public void setSpaceSelected(boolean spaceSelected) {

        if (spaceSelected) {
            space.setSelected(true);
            cityName.setTextColor(getResources().getColor(ResourceIds.color.event_space_item_text_selected));
            spaceName.setTextColor(getResources().getColor(ResourceIds.color.event_space_item_text_selected));
            space.setBackground(getResources().getDrawable(ResourceIds.drawable.item_background_selected, null));
        } else {
            space.setSelected(false);
            cityName.setTextColor(getResources().getColor(ResourceIds.color.event_space_item_text_not_selected));
            spaceName.setTextColor(getResources().getColor(ResourceIds.color.event_space_item_text_not_selected));
            space.setBackground(getResources().getDrawable(ResourceIds.drawable.item_background_not_selected, null));
        }

    }

    public interface SpaceItemListener {
        void onVenueSelected(String venueName);
    }

}
