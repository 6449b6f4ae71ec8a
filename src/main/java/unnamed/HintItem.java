package unnamed;

// The trailing "load more" row of an entry list
final class HintItem extends PageEntry {
	HintItem(String text) {
		title = text;
	}
}
