/*
 * Fetches a URL over HTTP on its own thread and passes the whole body, with the caller's type tag,
 * to Promotion.processString, reporting each failure through Promotion.flashError.
 * createConnection stores url and type in fields before starting the thread, so the thread reads
 * whatever those fields hold when run begins.
 */
package com.elmerio.promotion;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class ConnectionClass extends Thread {

    private boolean connected = true;
    private String url;
    private Promotion P;
    private String serverstring;
    private int type;

    public ConnectionClass(Promotion P) {
        this.P = P;
    }

    public void createConnection(String url, int type) {

        this.url = url;
        this.type = type;

        Thread t = new Thread(this);
        t.start();
    }

    public void run() {
        InputStream is = null;
        HttpConnection c = null;
        StringBuffer b = new StringBuffer();
        boolean error = false;
        long len = 0;
        int ch;
        try {
             ch = 0;
            // If opening fails, c stays null, so openInputStream below throws, connected becomes
            // false and flashError is called a second time.
            c = (HttpConnection) Connector.open(url);
        } catch (Exception e) {
            error = true;
            P.flashError(error, e.toString());
        }
        try {

            is = c.openInputStream();
            connected = true;

        } catch (Exception e) {
            connected = false;
            error = true;
            P.flashError(error, e.toString());
            try {
                if (c != null) {
                    c.close();
                }
            } catch (IOException ce) {
            }

        }
        // If Connected
        if (connected) {
            
            // Get Server Data
            len = c.getLength();



            // With a known length, exactly len reads are made and any reads past the end of the
            // stream are skipped; with a length of -1, the stream is read until it ends.
            if (len != -1) {
                for (int i = 0; i < len; i++) {
                    try {
                        if ((ch = is.read()) != -1) {
                            // Each byte becomes one char, so text beyond single-byte characters is
                            // not decoded.
                            b.append((char) ch);
                        }
                    } catch (IOException ex) {

                        error = true;
                        P.flashError(error, ex.toString());
                        ex.printStackTrace();
                        break;
                    }
                }
            } else {
                try {
                    while ((ch = is.read()) != -1) {
                        len = is.available();
                        b.append((char) ch);
                    }
                } catch (IOException ex) {
                    error = true;
                    P.flashError(error, ex.toString());
                    ex.printStackTrace();
                }

            }
            try {

                serverstring = b.toString();

                // An exception thrown by processString is caught here and reported, and the
                // streams are still closed below.
                P.processString(serverstring, type);

            } catch (Exception ee) {
                error = true;
                P.flashError(error, ee.toString());
            }

            // Close Connection / input stream
            try {
                if (is != null) {
                    is.close();
                }
                if (c != null) {
                    c.close();
                }
            } catch (IOException ex) {
                error = true;
                P.flashError(error, ex.toString());
            }
        }
    }
}
