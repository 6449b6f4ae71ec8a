/*
 * Lists folders as a ListView, starting at external storage. showFolder fills the files list and a
 * parallel list of names in the same order, so a row's position indexes both. Tapping a folder
 * lists it and tapping a file returns its path with RESULT_OK. Back climbs toward external storage
 * and leaves from there.
 */
package cn.ralrotra.client2080341;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

// Picks a file for a form (FilePickClickListener): folders open, a file is returned as extra "FilePath".
// Extra "isExtends": true lists every file, false only pictures.
public class FileListActivity extends Activity
{
    private ListView listView;
    private File folder;
    private ArrayList files = new ArrayList();
    private boolean allFiles;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // A missing extra lists every file.
        allFiles = getIntent().getBooleanExtra("isExtends", true);
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View view, int position, long id)
            {
                File file = (File)files.get(position);
                if(file.isDirectory())
                {
                    showFolder(file);
                } else
                {
                    Intent intent = new Intent();
                    intent.putExtra("FilePath", file.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        showFolder(Environment.getExternalStorageDirectory());
    }

    private void showFolder(File dir)
    {
        folder = dir;
        setTitle(dir.getAbsolutePath());
        files.clear();
        ArrayList names = new ArrayList();
        // When the folder has a parent, row 0 is that parent, labelled with the detail_up string.
        if(dir.getParentFile() != null)
        {
            files.add(dir.getParentFile());
            names.add(getString(R.string.detail_up));
        }
        // listFiles gives null for a folder that cannot be read, and the list then holds at most
        // the up entry.
        File list[] = dir.listFiles();
        if(list != null)
        {
            // Entries are sorted by path.
            Arrays.sort(list);
            for(int i = 0; i < list.length; i++)
            {
                // The name is lower-cased so ".JPG" or ".Png" also count as pictures. Folders
                // always appear so the user can open them.
                String name = list[i].getName().toLowerCase();
                if(list[i].isDirectory() || allFiles || name.endsWith(".jpg") || name.endsWith(".jpeg")
                        || name.endsWith(".png") || name.endsWith(".gif"))
                {
                    files.add(list[i]);
                    names.add(list[i].isDirectory() ? list[i].getName() + "/" : list[i].getName());
                }
            }
        }
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed()
    {
        // Stops climbing at the external storage root, where Back leaves the activity with no
        // result set.
        if(folder != null && !folder.equals(Environment.getExternalStorageDirectory()) && folder.getParentFile() != null)
            showFolder(folder.getParentFile());
        else
            super.onBackPressed();
    }
}
