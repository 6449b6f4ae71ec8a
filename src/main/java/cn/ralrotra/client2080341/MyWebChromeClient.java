package cn.ralrotra.client2080341;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client with the file chooser hooks (openFileChooser, which onShowFileChooser routes to) and a
 * delegate that also hears progress and title changes.
 */
public class MyWebChromeClient extends WebChromeClient
{
    private WebChromeClient delegate;

    public MyWebChromeClient(WebChromeClient client)
    {
        delegate = client;
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType, String capture)
    {
        openFileChooser(valueCallback, acceptType);
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType)
    {
        openFileChooser(valueCallback);
    }

    public void openFileChooser(ValueCallback valueCallback)
    {
        valueCallback.onReceiveValue(null);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params)
    {
        String[] types = params != null ? params.getAcceptTypes() : null;
        String acceptType = types != null && types.length > 0 ? types[0] : "";
        // The chosen file comes back as one Uri; the page wants an array.
        ValueCallback<Uri> single = new ValueCallback<Uri>() {
            public void onReceiveValue(Uri uri)
            {
                filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
            }
        };
        if(acceptType.equals(""))
            openFileChooser(single);
        else
            openFileChooser(single, acceptType, params.isCaptureEnabled() ? "camera" : "");
        return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress)
    {
        if(delegate != null)
            delegate.onProgressChanged(webView, progress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title)
    {
        if(delegate != null)
            delegate.onReceivedTitle(webView, title);
    }
}
