/*
 * Builds a horizontal search row: a single-line input whose hint is the module's title, and a
 * search button. The button is wired to a SearchClickListener that is handed the page layout, this
 * box and the module config.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2080341.component.ModulePageLayout;

/**
 * Search module: an input and a button that runs the module's search URL with the input (SearchClickListener).
 */
public final class ModuleSearchBox extends LinearLayout {
    public EditText input;
    private Button button;

    public ModuleSearchBox(ModulePageLayout modulePageLayout, Context context, ModuleConfig moduleConfig) {
        super(context);
        setOrientation(HORIZONTAL);
        this.input = new EditText(context);
        this.input.setSingleLine(true);
        this.input.setHint(moduleConfig.title);
        // Zero width with weight 1 lets the input take all the space the wrap-content button
        // leaves.
        addView(this.input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
        this.button = new Button(context);
        this.button.setText(cn.ralrotra.client2080341.R.string.mapweb_search);
        this.button.setOnClickListener(new SearchClickListener(modulePageLayout, this, moduleConfig));
        addView(this.button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
