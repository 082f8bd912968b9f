// A small stand-in for the SpaceNavigationView library (com.luseen.spacenavigation), which the
// registry doesn't serve. Written from this app's calls only: a bottom bar of the added items with
// a round centre button in the middle; the current item is drawn in a strong colour, the others in
// grey. A tap on an item (or changeCurrentItem) calls the listener with the item's index and title.
package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {

    private static final int CURRENT_COLOR = Color.parseColor("#745374");
    private static final int OTHER_COLOR = Color.parseColor("#9E9E9E");

    private final List<SpaceItem> items = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    private SpaceOnClickListener listener;
    private int currentIndex = -1;
    private boolean centreButtonSelectable = false;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void addSpaceItem(SpaceItem item) {
        items.add(item);
        rebuild();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    /** Makes the item at index current, as a tap on it does. */
    public void changeCurrentItem(int index) {
        select(index);
    }

    /** Whether a tap on the centre button makes it the current one (no item drawn current). */
    public void setCentreButtonSelectable(boolean selectable) {
        this.centreButtonSelectable = selectable;
    }

    private void select(int index) {
        SpaceItem item = items.get(index);
        if (index == currentIndex) {
            if (listener != null) {
                listener.onItemReselected(index, item.getItemName());
            }
            return;
        }
        currentIndex = index;
        updateColors();
        if (listener != null) {
            listener.onItemClick(index, item.getItemName());
        }
    }

    private void clickCentre() {
        if (centreButtonSelectable) {
            currentIndex = -1;
            updateColors();
        }
        if (listener != null) {
            listener.onCentreButtonClick();
        }
    }

    // The items in the order added, the centre button between the two halves.
    private void rebuild() {
        removeAllViews();
        itemViews.clear();
        for (int i = 0; i < items.size(); i++) {
            if (i == items.size() / 2) {
                addView(centreButton());
            }
            TextView view = itemView(i);
            itemViews.add(view);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateColors();
    }

    private TextView itemView(final int index) {
        SpaceItem item = items.get(index);
        TextView view = new TextView(getContext());
        view.setText(item.getItemName());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setPadding(0, dp(6), 0, dp(6));
        Drawable icon = getContext().getDrawable(item.getItemIcon()).mutate();
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        return view;
    }

    private TextView centreButton() {
        TextView view = new TextView(getContext());
        view.setText("+");
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        view.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(CURRENT_COLOR);
        view.setBackground(circle);
        LayoutParams params = new LayoutParams(dp(52), dp(52));
        params.setMargins(dp(8), dp(4), dp(8), dp(4));
        view.setLayoutParams(params);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCentre();
            }
        });
        return view;
    }

    private void updateColors() {
        for (int i = 0; i < itemViews.size(); i++) {
            int color = i == currentIndex ? CURRENT_COLOR : OTHER_COLOR;
            TextView view = itemViews.get(i);
            view.setTextColor(color);
            view.getCompoundDrawables()[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
