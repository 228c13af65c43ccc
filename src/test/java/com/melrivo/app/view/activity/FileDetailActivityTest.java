/*
 * Tests the project file screens against the test server: the folder list, a folder's files, a
 * real download through FileDownloader, and opening a saved file by its type. Before each test,
 * setUp logs in, empties the download directory so only files a test places there count as on the
 * device, grants storage permissions, reports free space and binds the downloader's service
 * in-process. openFolder follows the click from the folder list to the files screen, and waits
 * until its rows are laid out. view, download and the tests then read each row's two icons. A
 * downloaded file is saved as its id, an underscore and its name.
 */
package com.melrivo.app.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.melrivo.app.R;
import com.melrivo.app.constants.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Project files: folders, a folder's files, the download with FileDownloader and opening a file by its type. */
@RunWith(RobolectricTestRunner.class)
public class FileDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
        // listFiles returns null when the directory does not exist yet, which the loop condition
        // checks before indexing.
        File[] saved = new File(AppConfig.filesDirPath).listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's storage has room, and Android binds FileDownloader's service: Robolectric hands over the binder it is given.
        ShadowStatFs.registerStats(AppConfig.filesDirPath, 1 << 16, 1 << 16, 1 << 16);
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // The service is created in this process and its onBind result is registered for that
        // component, so a bind from the downloader gets a working binder without a second process.
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The folder screen as a project row opens it; returns the files screen that its first folder opens. */
    private static FileDetailActivity openFolder(String key, String id, int folder) throws Exception {
        FileActivity folders = open(FileActivity.class, new Intent().putExtra(key, id));
        RecyclerView list = folders.findViewById(R.id.recycler_view);
        // Both counts must pass the index: the adapter may hold the data before the RecyclerView
        // has laid out a child for getChildAt to return.
        waitUntil(() -> list.getAdapter().getItemCount() > folder && list.getChildCount() > folder);
        list.getChildAt(folder).performClick();
        Intent started = nextStartedActivity();
        // A folder row must start the files screen, which is then built from that same intent so
        // it carries the folder's extras.
        assertEquals(FileDetailActivity.class.getName(), started.getComponent().getClassName());
        FileDetailActivity files = open(FileDetailActivity.class, started);
        RecyclerView rows = files.findViewById(R.id.recycler_view_file_detail);
        // Returning only once a row exists lets view() find a view holder;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        waitUntil(() -> rows.getChildCount() > 0);
        return files;
    }

    private static View view(FileDetailActivity files, int row, int id) {
        RecyclerView rows = files.findViewById(R.id.recycler_view_file_detail);
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** Downloads the row's file by its download icon and waits until the row offers to open it. */
    private static void download(FileDetailActivity files, int row) throws Exception {
        // The download icon showing is the precondition: the file is not on the device yet.
        assertEquals(View.VISIBLE, view(files, row, R.id.img_item_file_detail).getVisibility());
        view(files, row, R.id.img_item_file_detail).performClick();
        // FileDownloader hands its answers to the main thread a little later: let the main looper's clock run.
        waitUntil(() -> {
            // Each poll moves the main looper's clock by 50 ms, so the downloader's posted
            // callbacks run and the row can switch icons.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return view(files, row, R.id.img_item_file_open).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void projectAndModuleFoldersListTheirOwnFolders() throws Exception {
        FileActivity project = open(FileActivity.class, new Intent().putExtra("project_id", "1"));
        FileActivity module = open(FileActivity.class, new Intent().putExtra("module_id", "1"));
        RecyclerView projectList = project.findViewById(R.id.recycler_view);
        RecyclerView moduleList = module.findViewById(R.id.recycler_view);
        // Project 1 has two folders and module 1 has one; both lists load at once and are checked
        // together.
        waitUntil(() -> projectList.getAdapter().getItemCount() == 2 && moduleList.getAdapter().getItemCount() == 1);
        // The adapter count alone does not mean a child is laid out, and getChildAt needs one.
        waitUntil(() -> moduleList.getChildCount() == 1);
        moduleList.getChildAt(0).performClick();
        Intent started = nextStartedActivity();
        assertEquals("3", started.getStringExtra("directory_id"));
        // The extra defaults to true when read, so false shows the module screen set it.
        assertFalse(started.getBooleanExtra("isProject", true));
    }

    /** A file fetched earlier and saved as the download names it: the id, then the name with its slashes made underscores. */
    private static File onDevice(String served, String name) throws Exception {
        // The path is built by plain concatenation of the download directory and the saved name.
        File file = new File(AppConfig.filesDirPath + name);
        // The directory may not exist yet after setUp emptied or never created it.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(server().baseUrl() + served).openStream()) {
            // Files.copy without options throws if the target already exists; setUp's cleanup
            // keeps each test starting from an empty directory.
            Files.copy(in, file.toPath());
        }
        return file;
    }

    @Test
    public void aFoldersFilesShowWhetherTheyAreOnTheDevice() throws Exception {
        // The served file's name contains a slash, saved here with an underscore, so the screen
        // must apply the same rule to recognise it.
        onDevice("projectfiles/2.txt", "2_验收标准 v1_v2 对比.txt");
        FileDetailActivity files = openFolder("project_id", "1", 0);
        assertEquals(2, files.adapter.getItemCount());
        // Row 1 is on the device, so it offers open and hides download; row 0 shows the reverse.
        assertEquals(View.VISIBLE, view(files, 1, R.id.img_item_file_open).getVisibility());
        assertEquals(View.GONE, view(files, 1, R.id.img_item_file_detail).getVisibility());
        assertEquals(View.VISIBLE, view(files, 0, R.id.img_item_file_detail).getVisibility());
        assertEquals(View.GONE, view(files, 0, R.id.img_item_file_open).getVisibility());
    }

    @Test
    public void aDownloadedPdfOpensInTheViewerWithItsPages() throws Exception {
        FileDetailActivity files = openFolder("project_id", "1", 0);
        download(files, 0);
        File saved = new File(AppConfig.filesDirPath + "1_项目计划书.pdf");
        // The saved length equals the size the server listed, so the whole file was written.
        assertEquals(files.adapter.getItem(0).getSize(), saved.length());
        view(files, 0, R.id.img_item_file_open).performClick();
        Intent started = nextStartedActivity();
        // The viewer receives the local path, not a server URL.
        assertEquals(saved.getPath(), started.getStringExtra("pdf_url"));
        PDFActivity pdf = open(PDFActivity.class, started);
        waitUntil(() -> pdf.pdfView.getAdapter() != null);
        // The PDF served for this file has two pages, one per adapter entry in the viewer.
        assertEquals(2, pdf.pdfView.getAdapter().getCount());
    }

    @Test
    public void anImageOpensThePreviewAndAnotherTypeCannotBeOpened() throws Exception {
        File image = onDevice("projectfiles/3.png", "3_东门现场.png");
        onDevice("projectfiles/2.txt", "2_验收标准 v1_v2 对比.txt");
        // Folder 1 of project 1 holds the image; folder 0 holds the PDF and the text file.
        FileDetailActivity photos = openFolder("project_id", "1", 1);
        view(photos, 0, R.id.img_item_file_open).performClick();
        Intent preview = nextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets a list of image paths, and the first is the local copy.
        assertEquals(image.getPath(), preview.getStringArrayListExtra("imgUrlList").get(0));

        FileDetailActivity documents = openFolder("project_id", "1", 0);
        view(documents, 1, R.id.img_item_file_open).performClick();
        // No activity starts for a text file; the toast naming an unknown type is the only answer.
        assertNull(nextStartedActivity());
        assertEquals(documents.getString(R.string.unknow_file_type), latestToastText());
    }
}
