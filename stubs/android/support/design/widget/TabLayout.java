package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's TabLayout, under the shrunken names that the app calls: a row
 * of tab texts that can be tapped, the selected one in the selected text colour and underlined by
 * the indicator.
 */
public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicator = new Paint();
    private int indicatorHeight;
    private int normalTextColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private Tab selected;
    private OnTabSelectedListener listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Tab a() {
        return new Tab();
    }

    public void a(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null) {
            selected = tab;
        }
        updateTabs();
    }

    public void a(int normalColor, int selectedColor) {
        normalTextColor = normalColor;
        selectedTextColor = selectedColor;
        updateTabs();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicator.setColor(color);
        invalidate();
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void select(Tab tab) {
        Tab previous = selected;
        selected = tab;
        updateTabs();
        if (listener == null) {
            return;
        }
        if (previous == tab) {
            listener.c(tab);
        } else {
            listener.b(previous);
            listener.a(tab);
        }
    }

    private void updateTabs() {
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab == selected ? selectedTextColor : normalTextColor);
            tab.view.setSelected(tab == selected);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            canvas.drawRect(selected.view.getLeft(), getHeight() - indicatorHeight,
                    selected.view.getRight(), getHeight(), indicator);
        }
    }

    public class Tab {
        private final TextView view = new TextView(getContext());
        private int position;

        Tab() {
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(Tab.this);
                }
            });
        }

        public Tab a(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int c() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void a(Tab tab);

        void b(Tab tab);

        void c(Tab tab);
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout.tabs.get(position) != tabLayout.selected) {
                tabLayout.select(tabLayout.tabs.get(position));
            }
        }
    }
}
