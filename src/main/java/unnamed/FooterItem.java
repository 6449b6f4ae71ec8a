package unnamed;

// full list view : the trailing "load more" row of a list
final class FooterItem extends ListItem {
	FooterItem(String text) {
		title = text;
	}
}
