package cn.ralrotra.client2080341.view;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.OptionListActivity;
import cn.ralrotra.client2080341.R;

import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.PageContext;

// The bottom bar of a page (home, menu toggle) with its menu panel above it; the panel is a
// BaseMenuBar of its own that slides in and out.
public class BaseMenuBar extends LinearLayout
{

    public BaseMenuBar(BaseActivity baseactivity)
    {
        super(baseactivity);
        activity = baseactivity;
        shown = true;
        setOrientation(VERTICAL);
        menu = new BaseMenuBar(baseactivity, this);
        addView(menu, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inflate(baseactivity, R.layout.host_menu_bar, this);
        new PageContext(baseactivity, this).bind(findViewById(R.id.host_bar_home), findViewById(R.id.host_bar_menu));
    }

    private BaseMenuBar(BaseActivity baseactivity, BaseMenuBar owner)
    {
        super(baseactivity);
        activity = baseactivity;
        shown = false;
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.host_panel_bg));
        setVisibility(GONE);
        inflate(baseactivity, R.layout.host_menu_panel, this);
        setOnClickListener(new MenuBarClickListener(this));
        findViewById(R.id.host_menu_reload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                collapse();
                activity.reload();
            }
        });
        findViewById(R.id.host_menu_options).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                collapse();
                activity.startActivity(new Intent(activity, OptionListActivity.class));
            }
        });
        findViewById(R.id.host_menu_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                collapse();
                activity.finish();
            }
        });
    }

    // Slides this bar in when hidden and out when shown; a toggle during an animation is ignored.
    public void toggle()
    {
        if(animating)
            return;
        Animation animation;
        if(shown)
        {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            animation.setAnimationListener(new MenuBarHideAnimationListener(this));
        } else
        {
            setVisibility(VISIBLE);
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            animation.setAnimationListener(new MenuBarShowAnimationListener(this));
        }
        animation.setDuration(250L);
        startAnimation(animation);
    }

    // Hides the menu at once, without animation.
    public void collapse()
    {
        BaseMenuBar target = menu != null ? menu : this;
        // the cleared animation ends at once: its listener must not show the panel again
        if(target.getAnimation() != null)
            target.getAnimation().setAnimationListener(null);
        target.clearAnimation();
        setAnimating(target, false);
        setShown(target, false);
    }

    public static BaseMenuBar getMenu(BaseMenuBar bar)
    {
        return bar.menu;
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating)
    {
        bar.animating = animating;
    }

    public static void setShown(BaseMenuBar bar, boolean shown)
    {
        bar.shown = shown;
        bar.setVisibility(shown ? VISIBLE : GONE);
    }

    // shown, or sliding in: the bar is visible from the start of its slide-in to the end of its slide-out
    public static boolean isShown(BaseMenuBar bar)
    {
        return bar.getVisibility() == VISIBLE;
    }

    private BaseActivity activity;
    private BaseMenuBar menu;
    private boolean shown;
    private boolean animating;
}
