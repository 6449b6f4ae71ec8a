/*
 * Forwards each gallery selection change to the owning ModuleBannerView, passing the adapter
 * position as it is to selectItem. When the selection becomes empty, nothing happens. The layout
 * argument is accepted but not kept.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2080341.component.ModulePageLayout;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private ModuleBannerView owner;

    public GalleryItemSelectedListener(ModulePageLayout modulePageLayout, ModuleBannerView moduleBannerView) {
        this.owner = moduleBannerView;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        this.owner.selectItem(position);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
