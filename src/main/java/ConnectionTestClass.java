/*
 * Tests whether the promotion server answers by sending a GET built from screen type, category,
 * language and app id. It reports the result as a status string: "connected", "failed" or
 * "Exception". CheckConnetions runs the request on a new thread and joins it, so the caller blocks
 * until the request ends. Its flags are static and shared by all instances; the constructor resets
 * them. After the first request, later calls skip the network and return the stored status.
 */
import com.elmerio.promotion.PromotionCanvas;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class ConnectionTestClass extends Thread {
	private boolean connected = false;

	private String url;

	private int type;

	int connectionTestTime = 2000;

	long startTime;

	static boolean isThreadStarted = false;

	static boolean isConnectionAvailable = false;

	String connecetionStatus = "Not Available";

	public ConnectionTestClass() {
		isThreadStarted = false;
		isConnectionAvailable = false;
		connected = false;
	}

	public String CheckConnetions(String Category, String language,
			String appID, int type) {
		if (!isThreadStarted) {

			url = PromotionCanvas.SERVER + "/promotion/newpromotion1.aspx?screentype=" + type + "&categories_a=" + Category;
			url += "&language_a=" + language;
			url += "&app_id=" + appID;
			url += "&app_store=";
			String platform = "ovi";

			url += platform;
			this.type = type;
			// The thread runs this object's run(); join makes the check synchronous.
			Thread t = new Thread(this);
			startTime = System.currentTimeMillis();
			isThreadStarted = true;
			t.start();
			try {
				t.join();
			} catch (InterruptedException e) {
			}

		} else {
			long now = System.currentTimeMillis();
			if ((now - startTime) > connectionTestTime
					&& isConnectionAvailable == false) {

			}
		}
		return connecetionStatus;
	}

	public void run() {
		try {
			connecetionStatus = requestUsingGET(url);
		} catch (Exception e) {
			connecetionStatus = "Exception";
		}
	}

	/**
	 * Only the response code decides success; on HTTP 200 the input stream is also opened as a
	 * check, then the stream and connection are closed. Any exception leaves the initial "failed"
	 * content and clears isConnectionAvailable.
	 */
	private String requestUsingGET(String URLString) {
		InputStream is = null;
		HttpConnection hpc = null;
		boolean error = false;
		long len = 0;
		int ch = 0;
		String content = "failed";
		try {
			hpc = (HttpConnection) Connector.open(URLString);
			int status = hpc.getResponseCode();
			if (status != HttpConnection.HTTP_OK) {
				content = "failed";
			} else {
				content = "connected";
				isConnectionAvailable = true;
			}

		} catch (Exception e) {
			isConnectionAvailable = false;
		}
		if (isConnectionAvailable) {
			try {
				is = hpc.openInputStream();
				connected = true;
			} catch (Exception e) {
				isConnectionAvailable = false;
				connected = false;
				error = true;
				content = "failed";
			}
		}

		try {
			// Closing also clears the flag if an exception is thrown here.
			if (!connected && isConnectionAvailable) {
				isConnectionAvailable = false;
				content = "failed";
			}
			if (is != null) {
				is.close();
			}
			if (hpc != null) {
				hpc.close();

			}
		} catch (Exception e) {
			isConnectionAvailable = false;
		}

		return content;
	}

	public boolean isConnectionAvailable() {
		return isConnectionAvailable;
	}
}
