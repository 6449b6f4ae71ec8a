package unnamed;

// One run of a post's text: type 0 plain, 1 url, 2 @mention, 3 #topic#; value is what a link opens
public final class RichTextSegment {

    public int type;
    public String text;
    public String value;

    public RichTextSegment(int type, String text, String value) {
        this.type = type;
        this.text = text;
        this.value = value;
    }
}
