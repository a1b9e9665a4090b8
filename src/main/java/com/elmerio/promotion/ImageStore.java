/*
 * Saves images and strings in RMS record stores named by the caller, keeping one value per store
 * in record 1. An image is written as its store name via writeUTF, followed by every ARGB pixel as
 * a 4-byte int. loadRMSImage rebuilds the image only from the width and height the caller
 * supplies. stringStore and getRecord keep a string's bytes the same way. Each call opens and
 * closes its own store.
 */
package com.elmerio.promotion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class ImageStore {

    Image image = null;
    public RecordStore rs = null;
    public RecordStore rs1 = null;
    static final String REC_STORE = "ReadWriteImage";
    static final String REC_STORE_RS1 = "ReadWriteData";
    InputStream is = null;
    Image defaultImg;
    RecordStore rStore;

//To save the rms images locally   
    public boolean saveRMSImage(String record, Image img) {
        try {
            // A null img fails at getWidth with a NullPointerException, which is not caught here
            // and passes to the caller.
            rStore = RecordStore.openRecordStore(record, true);
            int width = img.getWidth();
            int height = img.getHeight();

            if (img == null || width < 0 || height < 0) {
                throw new IllegalArgumentException("Check arguments");
            }
            // One int is stored per pixel: a 100x50 image gives 5000 ints, which is 20000 bytes
            // after the name header.
            int[] imgRgbData = new int[width * height];
            try {
                img.getRGB(imgRgbData, 0, width, 0, 0, width, height);
            } catch (Exception e) {
                rStore.closeRecordStore();
                return false;
            }

            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(baos);
                dos.writeUTF(record);

                for (int i = 0; i < imgRgbData.length; i++) {
                    dos.writeInt(imgRgbData[i]);
                }

                // The first save adds record 1 to a new store and later saves overwrite it; if
                // record 1 was deleted, setRecord throws a RecordStoreException and false is
                // returned.
                if ((rStore.getNumRecords()) == 0) {
                    rStore.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
                } else {
                    rStore.setRecord(1, baos.toByteArray(), 0, baos.toByteArray().length);
                }

            } catch (RecordStoreNotFoundException rsnfe) {
                rStore.closeRecordStore();
                return false;
            } catch (RecordStoreException rse) {
                rStore.closeRecordStore();
                return false;
            } catch (IOException ioe) {
                rStore.closeRecordStore();
                return false;
            }
            rStore.closeRecordStore();
            return true;

        } catch (RecordStoreException recordstoreexception) {
            recordstoreexception.printStackTrace();
            return false;
        }
    }

//To load the rms images from local memory    
    public Image loadRMSImage(String record, int width, int height) {
        try {
            RecordStore rStore = RecordStore.openRecordStore(record, true);
            byte[] b = null;
            String imagename = null;
            Image image = null;
            try {
                int i = rStore.getNumRecords();
                // Returns the first record that has data; records with no data are skipped, and an
                // empty store falls through to defaultImg.
                for (int j = 1; j < i + 1; j++) {
                    if (rStore.getRecord(j) != null) {
                        b = rStore.getRecord(j);
                        ByteArrayInputStream bin = new ByteArrayInputStream(b);
                        DataInputStream din = new DataInputStream(bin);
                        imagename = din.readUTF();
                        // The pixel count is the record length minus the name bytes and writeUTF's
                        // 2-byte length prefix, divided by 4. For example, the name ReadWriteImage
                        // (14 bytes) with 100x50 pixels gives (20016 - 14 - 2) / 4 = 5000.
                        int remaining = (b.length - (imagename.getBytes().length) - 2) / 4;
                        int[] rawdata = new int[remaining];

                        for (int k = 0; k < rawdata.length; k++) {
                            rawdata[k] = din.readInt();
                        }

                        // width times height must not exceed the stored pixel count, or
                        // createRGBImage throws; the stored alpha is kept.
                        image = Image.createRGBImage(rawdata, width, height, true);
                        bin.reset();
                        /* Close the streams. */
                        din.close();
                        din = null;
                        return image;
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                return defaultImg;
            } catch (RecordStoreException recordstoreexception) {
                recordstoreexception.printStackTrace();
                return defaultImg;
            } finally {
                // Runs on every path through the try, including the early return, so each load
                // closes its store.
                rStore.closeRecordStore();
            }

        } catch (RecordStoreException recordstoreexception) {
            recordstoreexception.printStackTrace();
            return defaultImg;
        }
        return defaultImg;
    }

    /**
     * Scales by nearest neighbour: for each target pixel the whole source is drawn clipped to that
     * 1x1 cell, offset so that source pixel (dx, dy) lands on (x, y). For example, scaling 200
     * wide to 100 wide, x = 10 gives dx = 20, so the source is drawn at -10. This costs width
     * times height draws, and the result is made immutable.
     */
    private Image rescaleImage(Image image, int width, int height) {
        int sourceWidth = image.getWidth();
        int sourceHeight = image.getHeight();

        Image newImage = Image.createImage(width, height);
        Graphics g = newImage.getGraphics();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                g.setClip(x, y, 1, 1);
                int dx = (x * sourceWidth / width);
                int dy = (y * sourceHeight / height);
                g.drawImage(image, x - dx, y - dy, Graphics.LEFT | Graphics.TOP);
            }
        }

        return Image.createImage(newImage);
    }

    public void stringStore(String data, String record) {
        try {
            rs1 = RecordStore.openRecordStore(record, true);
            // open a recordstore, if it is not available it will be inserted into the system.
            // in order to write into a record, it is necessary to convert all the data into a byte array.
            byte[] bytes = data.getBytes();
            // Uses the same one-record scheme as saveRMSImage: add record 1 when the store is
            // empty, otherwise overwrite it; the bytes use the platform's default encoding.
            if ((rs1.getNumRecords()) == 0) {
                rs1.addRecord(bytes, 0, bytes.length);
            } else {
                rs1.setRecord(1, bytes, 0, bytes.length);
            }
            rs1.closeRecordStore();

        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }

    public String getRecord(String record, int i) {
        System.out.println("open" + record);
        String str = "";
        try {
            rs1 = RecordStore.openRecordStore(record, true);
            // Returns null for an empty store, an empty string if opening or reading fails, and
            // otherwise record 1 decoded with the default encoding.
            if (rs1.getNumRecords() == 0) {
                rs1.closeRecordStore();
                return null;
            } else {
                byte[] b = rs1.getRecord(1);
                str = new String(b, 0, (b.length));
                rs1.closeRecordStore();
            }
        } catch (RecordStoreException ex) {
            System.out.println(ex + "problem" + record);
            ex.printStackTrace();
        }
        return str;
    }
}
