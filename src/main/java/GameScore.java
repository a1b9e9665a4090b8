/*
 * Persists per-level progress in three MIDP record stores of 65 records each: HighScores holds a
 * short score and a name per level, Levellock a boolean flag per level, and TopFiveScore an int
 * score and a name per slot. Each store is mirrored by a static array. The open methods fill an
 * empty store with default records, or else load every record into its array once, guarded by an
 * init flag. The getters open and close a store only to load the array, while the setters write
 * one record and then update the array, so they need the matching store still open. Record ids
 * start at 1, so level or slot i lives in record i + 1.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class GameScore {

    /**
     * Both limits are 65 and size the arrays and the record counts. Changing one after class load
     * leaves the arrays at their old length.
     */
    static int MAX_LEVEL = 65;
    static int MAX_FBSCORE = 65;

    public static short[] highScore = new short[MAX_LEVEL];
    public static int[] TopFive = new int[MAX_LEVEL];
    public static boolean[] level_flag = new boolean[MAX_LEVEL];

    public  static String[] highScoreName = new String[MAX_FBSCORE];
    public static RecordStore myStore = null;
    public static RecordStore rs = null;
    public static RecordStore Tscore = null;
    public static RecordStore rsmap = null;
    public static boolean highScoresHaveBeenInit = false;
    public static boolean LevellockHaveBeenInit = false;
    public static boolean TopFiveinit = false;
    static final String REC_STORE = "ReadWriteRMS";


    /**
     * Opening all three stores here loads the arrays and leaves the stores open, which the setters
     * rely on.
     */
    public GameScore() {

       openHighScores();
       openLevelLock();
       openTopFiveScores();

    }

    /**
     * Serialises false once and appends that same record MAX_LEVEL times, giving records 1 to 65.
     * level_flag already holds false by default, so it needs no update.
     */
    private static void initializeLock() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        byte[] b = null;

        try {
            try {
                dos.writeBoolean(false);
                b = baos.toByteArray();
                dos.close();

            } // can't happen
            catch (IOException ioe) {
                // Turns the IOException into a RecordStoreException so that the single outer catch
                // closes the store.
                throw new RecordStoreException();
            }

            for (int i = 0; i < MAX_LEVEL; i++) {
                rs.addRecord(b, 0, b.length);
            }
        } catch (RecordStoreException rse) {
            // On any failure, the store is closed and rs becomes null.
            closeLevellock();
        }

     }

    static void openLevelLock() {
        try {
            rs = RecordStore.openRecordStore("Levellock", true);
            // After the first successful load, later calls only reopen the store and skip reading,
            // so level_flag keeps any values set since.
            if (LevellockHaveBeenInit) {
                return;
            }
            if (rs.getNumRecords() == 0) {
                initializeLock();
            } else {
                for (int i = 0; i < MAX_LEVEL; i++) {
                    // Record ids are 1-based. A missing id throws InvalidRecordIDException, a
                    // RecordStoreException, which skips the rest of the loop and leaves the init
                    // flag false.
                    byte[] data = rs.getRecord(i + 1);
                    if (data != null) {
                        try {
                            ByteArrayInputStream bais = new ByteArrayInputStream(data);
                            DataInputStream dis = new DataInputStream(bais);
                            level_flag[i] = dis.readBoolean();
                            dis.close();
                        } // can't happen
                        catch (IOException ioe) {
                        }
                     }
                }
            }
            // Reached only when no RecordStoreException escaped. The initialize methods catch
            // their own errors, so even a failed fill still sets the flag.
            LevellockHaveBeenInit = true;
        } catch (RecordStoreException rse) {
           
        }

      }

    /**
     * Each default slot is a score of 0 followed by an empty UTF name. highScoreName is not filled
     * here, so its entries stay null until setTopFiveScore writes them or a later load reads them.
     */
    private static void initializeTopFiveScores() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        byte[] b = null;

        try {
            try {
                dos.writeInt(0);
                dos.writeUTF("");
                b = baos.toByteArray();
                dos.close();

            } // can't happen
            catch (IOException ioe) {
                throw new RecordStoreException();
            }

            for (int i = 0; i < MAX_FBSCORE; i++) {
                Tscore.addRecord(b, 0, b.length);
            }
        } catch (RecordStoreException rse) {
            closeTopFiveScore();
        }

     }

    /**
     * Same pattern as initializeLock, with a short score of 0 and an empty name per level.
     */
    private static void initializeScores() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        byte[] b = null;

        try {
            try {
                dos.writeShort(0);
                dos.writeUTF("");
                b = baos.toByteArray();
                dos.close();

            } // can't happen
            catch (IOException ioe) {
                throw new RecordStoreException();
            }

            for (int i = 0; i < MAX_LEVEL; i++) {
                myStore.addRecord(b, 0, b.length);
            }
        } catch (RecordStoreException rse) {
            closeHighScores();
        }
    }

    static void openHighScores() {
        try {
            myStore = RecordStore.openRecordStore("HighScores", true);
            if (highScoresHaveBeenInit) {
                return;
            }
            if (myStore.getNumRecords() == 0) {
                initializeScores();
            } else {
                for (int i = 0; i < MAX_LEVEL; i++) {
                    byte[] data = myStore.getRecord(i + 1);
                    if (data != null) {
                        try {
                            ByteArrayInputStream bais = new ByteArrayInputStream(data);
                            DataInputStream dis = new DataInputStream(bais);
                            // Only the score is read back; the name written after it is ignored on
                            // load.
                            highScore[i] = dis.readShort();
                            dis.close();
                        } // can't happen
                        catch (IOException ioe) {
                        }
                    }
                }
            }
            highScoresHaveBeenInit = true;
        } catch (RecordStoreException rse) {
          
        }
      }

    static void openTopFiveScores() {
        try {
            Tscore = RecordStore.openRecordStore("TopFiveScore", true);
            if (TopFiveinit) {
                return;
            }
            if (Tscore.getNumRecords() == 0) {
                initializeTopFiveScores();
            } else {
                for (int i = 0; i < MAX_FBSCORE; i++) {
                    byte[] data = Tscore.getRecord(i + 1);
                    if (data != null) {
                        try {
                            ByteArrayInputStream bais = new ByteArrayInputStream(data);
                            DataInputStream dis = new DataInputStream(bais);
                            // Score and name are read in the order they were written: the int
                            // first, then the UTF string.
                            TopFive[i] = dis.readInt();                            
                            highScoreName[i] = dis.readUTF();
                            dis.close();
                        } // can't happen
                        catch (IOException ioe) {
                        }
                      }
                }
            }
            TopFiveinit = true;
        } catch (RecordStoreException rse) {

        }
    }

    /**
     * The null check makes repeated calls do nothing after the first. Close errors are ignored,
     * and the field is cleared either way.
     */
    static void closeHighScores() {
        if (myStore != null) {
            try {
                myStore.closeRecordStore();
            } catch (RecordStoreException frse) {
            }
            myStore = null;
        }
     }

    static void closeTopFiveScore() {
        if (Tscore != null) {
            try {
                Tscore.closeRecordStore();
            } catch (RecordStoreException frse) {
            }
            Tscore = null;
        }
     }

    static void closeLevellock() {
        if (rs != null) {
            try {
                rs.closeRecordStore();
            } catch (RecordStoreException frse) {
            }
            rs = null;
        }
     }

    static void closeMaplock() {
        if (rsmap != null) {
            try {
                rsmap.closeRecordStore();
            } catch (RecordStoreException frse) {
            }
            rsmap = null;
        }
     }

    /**
     * rs must be open, as it is after the constructor or openLevelLock. level is 0-based and maps
     * to record level + 1. level_flag is updated even if the record write failed, because the
     * exception is swallowed.
     */
    public void setlevelLock(int level, boolean lvl_lock) {
        try {
            byte[] data = null;

            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream das = new DataOutputStream(baos);

                das.writeBoolean(lvl_lock);
                data = baos.toByteArray();
                das.close();

            } // can't happen
            catch (IOException ioe) {
                throw new RecordStoreException();
            }
            rs.setRecord(level + 1, data, 0, data.length);
        } catch (RecordStoreException rse) {
          
        }

        level_flag[level] = lvl_lock;
    }

    /**
     * Overwrites slot count without comparing against the stored score; Tscore must be open.
     */
    static void setTopFiveScore(int count,int newScore, String name) {
        try {
            byte[] data = null;

            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream das = new DataOutputStream(baos);

                das.writeInt(newScore);
                das.writeUTF(name);
                data = baos.toByteArray();
                das.close();

            } // can't happen
            catch (IOException ioe) {
                throw new RecordStoreException();
            }
            Tscore.setRecord(count+1, data, 0, data.length);
        } catch (RecordStoreException rse) {
          
        }

        TopFive[count] = newScore;
        highScoreName[count] = name;
    }

    // Save a new high score  with a name
    static void setHighScore(int level, int newScore, String name) {
        // Only a strictly higher score is kept; an equal score returns without writing.
        if (newScore <= highScore[level]) {
            return;
        }

        try {
            byte[] data = null;

            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream das = new DataOutputStream(baos);

                // The score is narrowed to short, so values above 32767 wrap. For example, 40000
                // passes the int comparison but is stored as -25536.
                das.writeShort((short) newScore);
                das.writeUTF(name);
                data = baos.toByteArray();
                das.close();

            } // can't happen
            catch (IOException ioe) {
                throw new RecordStoreException();
            }
            myStore.setRecord(level + 1, data, 0, data.length);
        } catch (RecordStoreException rse) {
        
        }

        highScore[level] = (short) newScore;
    }

    /**
     * If the locks were never loaded, the store is opened to fill level_flag and then closed. rs
     * is null afterwards, so setlevelLock needs the store reopened first.
     */
    static boolean getLevelLock(int Level) {

       if (!LevellockHaveBeenInit) {
            openLevelLock();
            closeLevellock();
        }
        return level_flag[Level];
    }

     // Get the high score
    static short getHighScore(int level) {

        if (!highScoresHaveBeenInit) {
            openHighScores();
            closeHighScores();
        }
        return highScore[level];
    }

    static  int getTopFiveScore(int count) {

        if (!TopFiveinit) {
            openTopFiveScores();
            closeTopFiveScore();
        }
        return TopFive[count];
    }
     
    /**
     * Returns null for a slot that initializeTopFiveScores created in this run and that was never
     * set or reloaded.
     */
    static  String getHighScoreName(int count) {

        if (!TopFiveinit) {
            openTopFiveScores();
            closeTopFiveScore();
        }
        return highScoreName[count];
    }
   
}
