package unnamed;

// The trailing "load more" row of a list
final class FooterItem extends ListItem {
	FooterItem(String text) {
		title = text;
	}
}
