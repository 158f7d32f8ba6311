/*
 * Tests the Wi-Fi Direct transfer screen in one JVM: TransferP2pShadow answers the Wi-Fi P2P
 * manager, and each test fills it with peers or connection info, then sends the matching system
 * broadcast so the screen reacts as on a device. When a transfer runs, a second WifiDirectHelper
 * with its own TransferViewModel plays the other device on a daemon thread, stepping through the
 * app's own coroutines in the order the other side needs. Both sides use this host's fixed ports,
 * so the peer's errors are caught into peerError and rethrown on the test thread after it ends,
 * and tearDown finishes both helpers. Waits poll view-model state, the peer thread or sockets
 * until a limit.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks2.ClientHostAddressCoroutine;
import app.callbacks2.ReceiveFileCoroutine;
import app.callbacks2.ReceiveFileInfoCoroutine;
import app.callbacks2.SendFileTask;
import app.callbacks2.WifiDirectHelper;
import entity.HistoryItem;
import kotlin.Unit;
import sk.talberel.videoandmusic.models.FileInfo;
import sk.talberel.videoandmusic.ui.activities.FileTransferActivity;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;
import sk.talberel.videoandmusic.ui.fragments.TransferFragment;
import sk.talberel.videoandmusic.ui.fragments.TransferHistoryFragment;
import sk.talberel.videoandmusic.ui.fragments.TransferSetupFragment;
import videos.update.PlaylistsViewModel;
import videos.update.TransferViewModel;

/** Job 9: Wi-Fi Direct transfer, the other device played by the app's own socket code on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TransferP2pShadow.class)
public class FileTransferTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<FileTransferActivity> controller;
    private FileTransferActivity activity;
    /**
     * Set by the peer thread when its body throws; read only after that thread has ended.
     */
    private Throwable peerError;
    /**
     * Held in a field so tearDown can close the peer's sockets even when an assertion fails first.
     */
    private WifiDirectHelper peerHelper;

    @Before
    public void setUp() {
        // The transfer screen is opened directly, so the accepted-privacy flag is written here;
        // TransferP2pShadow.peers is static and is cleared so one test's peers do not reach the
        // next.
        app.getSharedPreferences("sk.talberel.videoandmusic", Context.MODE_PRIVATE).edit()
                .putBoolean("privacy_accepted", true).commit();
        TransferP2pShadow.peers = null;
    }

    @After
    public void tearDown() {
        // both devices share this host's ports: close what a failed run left listening
        if (peerHelper != null) peerHelper.finish();
        // vm() goes through the activity, so it is called only when a screen was opened.
        if (activity != null && vm().getWifiDirectHelper() != null) {
            vm().getWifiDirectHelper().finish();
        }
    }

    // --- device state and screens ---

    private void allowAll() {
        // Grants fine location and turns on location, GPS and Wi-Fi, everything the setup screen
        // checks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
    }

    private FileTransferActivity open(Intent intent) {
        // setup() runs the screen up to resumed; the controller is kept so a test can pause and
        // resume it.
        controller = Robolectric.buildActivity(FileTransferActivity.class, intent).setup();
        activity = controller.get();
        AppDriver.idle(300);
        return activity;
    }

    private Fragment current() {
        // The nav host's primary navigation fragment is the destination on screen.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void p2pState(int state) {
        // Broadcasts a P2P state change as the system would, then idles so the receiver runs.
        Intent intent = new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        intent.putExtra(WifiP2pManager.EXTRA_WIFI_STATE, state);
        app.sendBroadcast(intent);
        AppDriver.idle(200);
    }

    private static WifiP2pDevice device(String name) {
        WifiP2pDevice d = new WifiP2pDevice();
        d.deviceName = name;
        d.deviceAddress = "02:00:00:00:00:01";
        d.status = WifiP2pDevice.AVAILABLE;
        return d;
    }

    private static WifiP2pDeviceList peerList(WifiP2pDevice d) {
        // The list is built from a parcel in the layout its CREATOR reads: a count, then each
        // device as a parcelable.
        Parcel p = Parcel.obtain();
        p.writeInt(1);
        p.writeParcelable(d, 0);
        // Rewinds so reading starts at the count.
        p.setDataPosition(0);
        WifiP2pDeviceList list = WifiP2pDeviceList.CREATOR.createFromParcel(p);
        p.recycle();
        return list;
    }

    private void showPeer(WifiP2pDevice d) {
        TransferP2pShadow.peers = peerList(d);
        Intent intent = new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        intent.putExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST, TransferP2pShadow.peers);
        app.sendBroadcast(intent);
        AppDriver.idle(300);
    }

    /** The group is formed with the peer as group owner at 127.0.0.1, as the connection info says. */
    private void groupFormed() throws Exception {
        groupFormed(false);
    }

    private void groupFormed(boolean thisDeviceOwns) throws Exception {
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = thisDeviceOwns;
        info.groupOwnerAddress = InetAddress.getByName("127.0.0.1");
        WifiDirectHelper helper = vm().getWifiDirectHelper();
        ((TransferP2pShadow) org.robolectric.shadow.api.Shadow.extract(helper.manager))
                .setConnectionInfo(helper.channel, info);
        Intent intent = new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intent.putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info);
        app.sendBroadcast(intent);
    }

    private static List<String> texts(View v) {
        return AppDriver.texts(v);
    }

    /**
     * Writes size bytes from a Random seeded with 7 under Movies on shared storage, so every run
     * writes the same content.
     */
    private File video(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        new Random(7).nextBytes(bytes);
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** The other device's side, run on its own thread. */
    private Thread peer(ThrowingRunnable body) {
        // A daemon thread, so a peer blocked on a socket cannot keep the JVM alive after the test.
        Thread t = new Thread(() -> {
            try {
                body.run();
            } catch (Throwable e) {
                peerError = e;
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    /**
     * Polls fileInfo every 10 ms, up to 1000 times or about ten seconds, for an info in the given
     * state.
     */
    private static FileInfo waitInfo(TransferViewModel vm, int state) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            FileInfo info = vm.fileInfo.getValue();
            if (info != null && info.getState() == state) return info;
            Thread.sleep(10);
        }
        throw new AssertionError("no file info in state " + state);
    }

    /** Connects to this host's port once it listens. */
    private static Socket connect(int port) throws Exception {
        // Retries while the port refuses; after 502 attempts 10 ms apart, about five seconds, the
        // ConnectException is rethrown.
        for (int i = 0; ; i++) {
            try {
                return new Socket("127.0.0.1", port);
            } catch (java.net.ConnectException e) {
                if (i > 500) throw e;
                Thread.sleep(10);
            }
        }
    }

    /** The port can be listened on again. */
    private static void free(int port) throws Exception {
        // Binding the port throws while anything still listens there, so this proves the port was
        // let go.
        new ServerSocket(port).close();
    }

    // --- tests ---

    @Test
    public void setupShowsWhatIsMissingAndMovesOnOnceAllowed() {
        // GPS off and no permission granted: setup must show both the permission and the location
        // buttons.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        open(new Intent(app, FileTransferActivity.class));
        assertTrue(current() instanceof TransferHistoryFragment);
        // Receive goes through setup because something is missing.
        activity.findViewById(R.id.button_receive).performClick();
        AppDriver.idle(300);
        assertTrue(String.valueOf(current()), current() instanceof TransferSetupFragment);
        View root = current().requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.button_permission).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.button_location).getVisibility());
        // The Wi-Fi button appears once the P2P state broadcast reports disabled.
        p2pState(WifiP2pManager.WIFI_P2P_STATE_DISABLED);
        assertEquals(View.VISIBLE, root.findViewById(R.id.button_wifi).getVisibility());

        root.findViewById(R.id.button_permission).performClick();
        // The permission button must have asked for fine location first.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        allowAll();
        // the permission dialog and the location settings pause the screen
        controller.pause().resume();
        AppDriver.idle(200);
        assertTrue(current() instanceof TransferSetupFragment);
        assertEquals(View.GONE, root.findViewById(R.id.button_permission).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.button_location).getVisibility());
        // With everything allowed, an enabled P2P state moves setup on to the transfer screen.
        p2pState(WifiP2pManager.WIFI_P2P_STATE_ENABLED);
        assertTrue(String.valueOf(current()), current() instanceof TransferFragment);
    }

    @Test
    public void peersListShowsAPeer() throws Exception {
        allowAll();
        File f = video("clip.mp4", 2048);
        Intent intent = new Intent(app, FileTransferActivity.class);
        intent.putExtra("transfer_uri", Uri.fromFile(f).toString());
        open(intent);
        // With a transfer_uri and everything allowed, the screen opens straight at the transfer
        // fragment, and discovery has already started.
        assertTrue(String.valueOf(current()), current() instanceof TransferFragment);
        assertTrue(TransferP2pShadow.discoveries > 0);
        showPeer(device("Peer phone"));
        RecyclerView list = current().requireView().findViewById(R.id.recycler_view);
        // RecyclerView makes row views only during layout, so the list is measured and laid out by
        // hand before its texts are read.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertTrue(texts(list).toString(), texts(list).contains("Peer phone"));
    }

    @Test
    public void sendingAVideoDeliversItsBytesNameAndSize() throws Exception {
        allowAll();
        File f = video("holiday.mp4", 50_000);
        // The video is offered as a FileProvider content uri, the way another app shares one.
        Uri uri = androidx.core.content.FileProvider.getUriForFile(app, "sk.talberel.videoandmusic", f);
        Intent intent = new Intent(app, FileTransferActivity.class);
        intent.putExtra("transfer_uri", uri.toString());
        open(intent);
        assertTrue(String.valueOf(current()), current() instanceof TransferFragment);
        showPeer(device("Peer phone"));

        TransferViewModel peerVm = new TransferViewModel(app);
        // A second helper with its own view model plays the receiving device.
        WifiDirectHelper peerHelper = this.peerHelper = new WifiDirectHelper(app, peerVm);
        File saved = new File(app.getFilesDir(), "received.bin");
        AtomicReference<FileInfo> offered = new AtomicReference<>();
        // The peer greets the host address, waits for the offer, answers READY_FOR_TRANSFER with
        // the same details, then receives into saved.
        Thread t = peer(() -> {
            new ClientHostAddressCoroutine(peerHelper, null).invokeSuspend(Unit.INSTANCE);
            new ReceiveFileInfoCoroutine(peerHelper, null).invokeSuspend(Unit.INSTANCE);
            FileInfo offer = waitInfo(peerVm, FileInfo.SENDING_FILE_INFO);
            offered.set(offer);
            // ReceiveFileCoroutine writes where peerVm.fileUri points, so it is set before the
            // answer goes out.
            peerVm.fileUri = Uri.fromFile(saved);
            peerHelper.sendFileInfo(new FileInfo(offer.getDisplayName(), offer.getSize(), offer.getMimeType(),
                    offer.getExtension(), offer.getDuration(), FileInfo.READY_FOR_TRANSFER));
            new ReceiveFileCoroutine(app, peerHelper, offer, null).invokeSuspend(Unit.INSTANCE);
        });

        RecyclerView list = current().requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Tapping the first peer starts the connection; the group is reported formed only
        // afterwards, as on a device.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.idle(200);
        groupFormed();
        // Waits for the peer thread to end, then idles so this side's completion runs on the main
        // looper before the checks.
        assertTrue(AppDriver.waitUntil(() -> !t.isAlive()));
        AppDriver.idle(500);
        peerHelper.finish();
        if (peerError != null) throw new AssertionError(peerError);
        assertEquals("holiday.mp4", offered.get().getDisplayName());
        assertEquals(50_000L, offered.get().getSize());
        // The received bytes must equal the sent file's exactly.
        assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(saved.toPath()));
        // The peer's own code shares this device's database: its received row is there as well.
        assertTrue(AppDriver.waitUntil(() -> mine(Uri.fromFile(f)) != null || mine(uri) != null));
        HistoryItem item = mine(uri);
        assertNotNull(String.valueOf(history()), item);
        assertEquals("holiday.mp4", item.getName());
        assertEquals(50_000L, item.getSize());
        assertTrue(item.isSent());
        assertTrue(current() instanceof TransferHistoryFragment);
        // 50000 bytes / 1024 = 48.83, shown with one decimal as 48.8 KB.
        assertTrue(rowTexts().toString(), rowTexts().contains("48.8 KB · sent"));
    }

    private TransferViewModel vm() {
        // ViewModelProvider on the activity returns the same instance on every call for that
        // activity, the one the screen's own code uses.
        return new androidx.lifecycle.ViewModelProvider(activity).get(TransferViewModel.class);
    }

    /** This device's row for the file at uri (the peer's own code writes its rows to the same database). */
    private HistoryItem mine(Uri uri) {
        // Matches the uri string; the first matching row is returned.
        for (HistoryItem item : history()) if (item.getUri().equals(uri.toString())) return item;
        return null;
    }

    private List<String> rowTexts() {
        RecyclerView list = current().requireView().findViewById(R.id.recycler_view);
        AppDriver.idle(300);
        // An exact height of 4000 lets every row be laid out and bound at once, so none is skipped
        // as off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return texts(list);
    }

    private List<HistoryItem> history() {
        List<HistoryItem> h = new androidx.lifecycle.ViewModelProvider(activity).get(PlaylistsViewModel.class)
                .getHistory().getValue();
        // History may have no value yet; an empty list is returned then.
        return h == null ? java.util.Collections.emptyList() : h;
    }

    /** The app receives a file the peer sends; returns the place the user picked. */
    private File receive(File source) throws Exception {
        open(new Intent(app, FileTransferActivity.class));
        activity.findViewById(R.id.button_receive).performClick();
        AppDriver.idle(300);
        assertTrue(String.valueOf(current()), current() instanceof TransferFragment);

        TransferViewModel peerVm = new TransferViewModel(app);
        WifiDirectHelper peerHelper = this.peerHelper = new WifiDirectHelper(app, peerVm);
        // The peer sends from source, read through peerVm.fileUri.
        peerVm.fileUri = Uri.fromFile(source);
        // The peer is the sender here: it greets, sends its offer, waits for this device's answer
        // on its own listener, then sends the bytes once READY_FOR_TRANSFER arrives.
        Thread t = peer(() -> {
            new ClientHostAddressCoroutine(peerHelper, null).invokeSuspend(Unit.INSTANCE);
            FileInfo offer = new FileInfo(source.getName(), source.length(), "video/mp4", "mp4", 0L,
                    FileInfo.SENDING_FILE_INFO);
            peerHelper.sendFileInfo(offer);
            waitInfo(peerVm, FileInfo.SENDING_FILE_INFO);
            Thread.sleep(300); // on one machine the app's own listener on the same port closes first
            new ReceiveFileInfoCoroutine(peerHelper, null).invokeSuspend(Unit.INSTANCE);
            FileInfo accepted = waitInfo(peerVm, FileInfo.READY_FOR_TRANSFER);
            Thread.sleep(500);
            new SendFileTask(app, peerHelper, accepted, null).invokeSuspend(Unit.INSTANCE);
        });
        groupFormed();
        // The offer appears as an AlertDialog naming the file; accepting it asks where to save.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains(source.getName()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle(200);

        // Saving goes through ACTION_CREATE_DOCUMENT; the test answers with a file uri under
        // Download as the user's pick.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "Download/picked.mp4");
        picked.getParentFile().mkdirs();
        // Delivers the picker result to the activity as the system would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(AppDriver.waitUntil(() -> !t.isAlive()));
        AppDriver.idle(800);
        peerHelper.finish();
        if (peerError != null) throw new AssertionError(peerError);
        return picked;
    }

    @Test
    public void aFailedStepIsToldAndFreesItsPort() throws Exception {
        // As group owner, this device waits for the peer's greeting on a port still in use: it says so.
        allowAll();
        open(new Intent(app, FileTransferActivity.class));
        activity.findViewById(R.id.button_receive).performClick();
        AppDriver.idle(300);
        // Cleared so the wait below sees only a toast raised by this step.
        ShadowToast.reset();
        // Holding 5555 makes this device's listener fail when it owns the group;
        // try-with-resources frees the port once the toast shows.
        try (ServerSocket busy = new ServerSocket(5555)) {
            groupFormed(true);
            assertTrue(AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null));
        }

        TransferViewModel peerVm = new TransferViewModel(app);
        WifiDirectHelper helper = this.peerHelper = new WifiDirectHelper(app, peerVm);
        // The peer goes away before it sends the file info: the port is free for the next offer.
        Thread t = peer(() -> new ReceiveFileInfoCoroutine(helper, null).invokeSuspend(Unit.INSTANCE));
        // The peer's ReceiveFileInfoCoroutine listens on 6666; connecting and closing at once
        // gives it a connection with no file info.
        connect(6666).close();
        t.join(5000);
        // Throws if the coroutine still held 6666 after it failed.
        free(6666);

        // The connection drops in the middle of the file: the port is free for the next transfer.
        peerVm.fileUri = Uri.fromFile(new File(app.getFilesDir(), "partial.bin"));
        FileInfo info = new FileInfo("clip.mp4", 10_000, "video/mp4", "mp4", 0L, FileInfo.READY_FOR_TRANSFER);
        // The peer receives on 7777 and expects 10000 bytes.
        t = peer(() -> new ReceiveFileCoroutine(app, helper, info, null).invokeSuspend(Unit.INSTANCE));
        Socket sender = connect(7777);
        sender.getOutputStream().write(new byte[100]);
        // SO_LINGER on with a zero timeout makes close send a reset, so the receiver sees the
        // connection drop after 100 of 10000 bytes rather than a clean end.
        sender.setSoLinger(true, 0);
        sender.close();
        t.join(5000);
        free(7777);
        AppDriver.idle(100);
        // A failed receive must set errorMessage and leave completed unset.
        assertNotNull(peerVm.errorMessage.getValue());
        assertNull(peerVm.completed.getValue());
    }

    @Test
    public void receivingPromptsSavesWhereThePickerSaysAndShowsInHistory() throws Exception {
        allowAll();
        File source = new File(app.getFilesDir(), "from-peer.mp4");
        byte[] bytes = new byte[30_000];
        new Random(3).nextBytes(bytes);
        Files.write(source.toPath(), bytes);
        File picked = receive(source);
        // The bytes must land in the file the picker returned.
        assertArrayEquals(bytes, Files.readAllBytes(picked.toPath()));
        assertTrue(String.valueOf(history()), AppDriver.waitUntil(() -> mine(Uri.fromFile(picked)) != null));
        HistoryItem item = mine(Uri.fromFile(picked));
        assertEquals("from-peer.mp4", item.getName());
        assertEquals(30_000L, item.getSize());
        assertTrue(!item.isSent());
        assertEquals(Uri.fromFile(picked).toString(), item.getUri());
        assertTrue(current() instanceof TransferHistoryFragment);
        // both transfers of this device: the row shows name, size and direction
        assertTrue(rowTexts().toString(), rowTexts().contains("from-peer.mp4"));
        // 30000 bytes / 1024 = 29.30, shown as 29.3 KB.
        assertTrue(rowTexts().toString(), rowTexts().contains("29.3 KB · received"));
    }

    @Test
    public void historyItemOpensInThePlayer() throws Exception {
        allowAll();
        File source = new File(app.getFilesDir(), "movie.mp4");
        Files.write(source.toPath(), new byte[4096]);
        File picked = receive(source);
        assertTrue(AppDriver.waitUntil(() -> mine(Uri.fromFile(picked)) != null));
        // The row's place in history is used as its adapter position, so the list must show
        // history in that order.
        int row = history().indexOf(mine(Uri.fromFile(picked)));
        RecyclerView list = current().requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Clears the starts recorded earlier so the next one read is the player's.
        shadowOf(app).clearNextStartedActivities();
        // Scrolls, measures and lays out again until the row has a view holder, since a row far
        // down gets one only once laid out on screen.
        assertTrue(AppDriver.waitUntil(() -> {
            list.scrollToPosition(row);
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return list.findViewHolderForAdapterPosition(row) != null;
        }));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppDriver.idle(300);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        // The played file may be passed as a uri string or as a path, so the extras' text is
        // searched for either.
        assertTrue(String.valueOf(started.getExtras()), String.valueOf(started.getExtras()).contains(Uri.fromFile(picked).toString())
                || String.valueOf(started.getExtras()).contains(picked.getPath()));
    }
}
