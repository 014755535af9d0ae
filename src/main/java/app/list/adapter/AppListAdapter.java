/*
 * Feeds a RecyclerView from one mixed list: positions 0, 8, 16 and so on get a banner container
 * into which the list's view object at that position is inserted, and all other positions get a
 * card showing an AppInfo's label, icon and risk text. The view type is worked out from the
 * position alone, and onBindViewHolder casts each item to match it, so the caller must place view
 * objects exactly at multiples of 8 and AppInfo objects everywhere else. Tapping a card opens
 * AppDetailActivity with that app's fields and the risk text on screen.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppInfo;

import c.c.b.b.a.g;

import com.cytanex.incognito.R;
import com.cytanex.incognito.activity.AppDetailActivity;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public Context context;
    public final List<Object> items;

    public AppListAdapter(Activity activity, Context context, List<Object> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position decides the type: 0, 8 and 16 give 1 (banner), while 1 to 7 and 9 to
        // 15 give 0 (app card).
        return position % 8 == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.custom_view_uninstall_apps, parent, false);
        // This holder is created but never returned.
        new AppViewHolder(view);
        // Any nonzero type gets the banner container and type 0 gets the app card.
        if (viewType != 0) {
            View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
            return new BannerViewHolder(bannerView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_view_uninstall_apps, parent, false);
        return new AppViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) != 0) {
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            g adView = (g) this.items.get(position);
            ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;
            // A recycled banner holder may still contain the view from an earlier position, so it
            // is emptied first to leave exactly one child.
            if (adCardView.getChildCount() > 0) {
                adCardView.removeAllViews();
            }
            // A view can have only one parent, and addView throws if it is still attached
            // elsewhere, for example after scrolling moved it into another holder.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adCardView.addView(adView);
            return;
        }
        final AppViewHolder vh = (AppViewHolder) holder;
        // The font is read from assets again on every bind of an app row.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/rm.ttf");
        vh.labelView.setTypeface(typeface);
        vh.riskView.setTypeface(typeface);
        vh.detailsView.setTypeface(typeface);
        final AppInfo app = (AppInfo) this.items.get(position);
        // The match ignores case, and a null spyStatus throws NullPointerException here.
        if (app.spyStatus.equalsIgnoreCase("Spyware")) {
            // Spyware rows show the description rather than the app name, a fixed virus icon and a
            // red critical-risk label.
            vh.labelView.setText(app.description);
            vh.iconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.virus));
            vh.riskView.setTextColor(this.activity.getResources().getColor(R.color.red));
            vh.riskView.setText(this.activity.getString(R.string.very_critical_risk));
        } else {
            // String.valueOf turns a null field into the text "null", so a null package name fails
            // the lookup below and gets the default icon.
            String packageName = String.valueOf(app.packageName);
            String appName = String.valueOf(app.appName);
            Drawable icon = null;
            try {
                // Throws NameNotFoundException when no package with that name is installed, which
                // leads to the bundled default icon.
                icon = this.context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                icon = this.context.getResources().getDrawable(R.drawable.ic_app_default);
            }
            vh.riskView.setTextColor(this.activity.getResources().getColor(R.color.green));
            vh.riskView.setText(this.activity.getString(R.string.low_risk));
            vh.labelView.setText(appName);
            vh.iconView.setImageDrawable(icon);
        }
        vh.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "reason" extra is read from riskView when the card is clicked, so it carries
                // whichever risk string the last bind set on that row.
                AppListAdapter.this.activity.startActivity(new Intent(AppListAdapter.this.activity, AppDetailActivity.class).putExtra("appName", app.appName).putExtra("spyStatus", app.spyStatus).putExtra("pacName", app.packageName).putExtra("reason", vh.riskView.getText().toString().trim()));
            }
        });
    }

    /**
     * Looks up the card's child views once per holder, so each bind only sets their contents.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView labelView;
        public ImageView iconView;
        public TextView riskView;
        public TextView detailsView;

        public AppViewHolder(View v) {
            super(v);
            this.cardView = v.findViewById(R.id.card_view);
            this.labelView = v.findViewById(R.id.app_label);
            this.iconView = v.findViewById(R.id.iv_icon);
            this.riskView = v.findViewById(R.id.txt_risk);
            this.detailsView = v.findViewById(R.id.txt_details);
        }
    }

    /**
     * Holds an empty container, and its content is added at bind time.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View v) {
            super(v);
        }
    }
}
