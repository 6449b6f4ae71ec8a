/*
 * Mutable key and value pair; the action view given to the constructor is not stored.
 */
package unnamed;

import cn.ralrotra.client2080341.view.ActionView;

public final class TextPair {

    public String key, value;

    public TextPair(ActionView actionView, String k, String v) {
        this.key = k;
        this.value = v;
    }

}
