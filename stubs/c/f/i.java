package c.f;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for a tooltip library (under its shrunk name): a text in a popup beside an anchor view,
 * built by i.g and shown by its a().
 */
public class i {
    public final PopupWindow popup;

    private i(PopupWindow popup) {
        this.popup = popup;
    }

    public static class g {
        private final View anchor;
        private final int style;
        /** Cancelable: a touch outside dismisses it. */
        public boolean b;
        /** Dismiss on a click on the tooltip. */
        public boolean a;
        /** Corner radius, in dp. */
        public float g;
        /** Gravity.TOP shows it above the anchor, any other below. */
        public int c_4;
        public CharSequence p;

        public g(View anchor, int style) {
            this.anchor = anchor;
            this.style = style;
        }

        /** Shows the tooltip, styled by the style: its background, text colour, size and padding. */
        public i a() {
            Context context = anchor.getContext();
            TextView text = new TextView(context, null, 0, style);
            text.setText(p);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(g * context.getResources().getDisplayMetrics().density);
            if (text.getBackground() instanceof ColorDrawable) {
                background.setColor(((ColorDrawable) text.getBackground()).getColor());
            }
            text.setBackground(background);
            PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(b);
            if (a) {
                text.setOnClickListener(v -> popup.dismiss());
            }
            text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int y = c_4 == Gravity.TOP ? -(anchor.getHeight() + text.getMeasuredHeight()) : 0;
            popup.showAsDropDown(anchor, 0, y);
            return new i(popup);
        }
    }
}
