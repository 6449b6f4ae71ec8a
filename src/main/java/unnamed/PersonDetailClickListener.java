package unnamed;

import android.view.View;

// Tapping a person page row runs its first action (a row without actions does nothing)
final class PersonDetailClickListener implements View.OnClickListener {
    private PersonDetailAdapter adapter;
    private PersonItem item;

    PersonDetailClickListener(PersonDetailAdapter adapter, PersonItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (item.actions != null && item.actions.size() > 0)
            ActionDispatcher.runAction(adapter.activity, (ActionItem) item.actions.get(0), null);
    }
}
