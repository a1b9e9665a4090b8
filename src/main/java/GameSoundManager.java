/*
 * Keeps every sound's bytes in memory and plays them through a single shared Player, so starting a
 * different sound stops whichever was playing. playSound rewinds the chosen in-memory stream,
 * builds a Player for it with the MIME type from Constant.SOUND_FILE_NAME and starts it, looping
 * the title music, pendulum and flash sounds. It plays nothing until loadSound has filled the
 * data, since the failure is caught. stopSound releases that Player.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class GameSoundManager {

    static int iCurrentSnd = -1;
    static int iPendingSnd = -1;

    static Player[] gameSounds;

    static Player currentPlayer;
   static ByteArrayInputStream gameSoundData[];

    public void loadSound() {

        if (gameSounds == null) {
            gameSounds = new Player[Constant.TOTAL_SOUND ];            
        }
        if (gameSoundData == null) {
            gameSoundData = new ByteArrayInputStream[Constant.TOTAL_SOUND ];            
        }
        
        for (int i = 0; i < Constant.TOTAL_SOUND ; i++) {
            try {
                String path = Constant.SOUND_FILE_NAME[i][Constant.SOUND_FILE_PATH];
                // A missing resource yields a null stream, and the resulting exception is caught.
                // That slot stays null while the remaining sounds still load.
                InputStream is = "".getClass().getResourceAsStream(path);
                
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                try {
                    while ((length = is.read(buffer, 0, buffer.length)) != -1)
                        data.write(buffer, 0, length);
                } finally {
                    is.close();
                }
                gameSoundData[i] = new ByteArrayInputStream(data.toByteArray());

            } catch (Exception e) {
            }
        }
        System.gc();
    }
    
   

    public void playSound(int iSoundID , boolean bStopSound){
        
        if(iSoundID == Constant.MUSIC_TITLE && currentPlayer != null && currentPlayer.getState() == Player.STARTED && iSoundID == iCurrentSnd){
            return;
        }
        
        
        // A request for the sound already in the STARTED state is ignored, so a looping sound is
        // not restarted.
        if ( currentPlayer != null && currentPlayer.getState()== Player.STARTED && iSoundID == iCurrentSnd ){
            return;
       }
       
       if(bStopSound)
           stopSound();
       
        iPendingSnd = iSoundID ;

        if (iPendingSnd == -1) {
            return;
        }
        // Either branch normally leaves currentPlayer null, so the block below builds a fresh
        // Player. The stop is skipped only when the last sound was the slice effect and no Player
        // remains.
        if (iCurrentSnd != Constant.SFX_SLICE_PARTICLE || currentPlayer != null) {
            stopSound();
            iCurrentSnd = -1;
        }

        iCurrentSnd = iPendingSnd;
        iPendingSnd = -1;
        try {                    
            if (currentPlayer == null ) {
               
            // reset() rewinds the stream to its start so the same bytes can be played again.
            gameSoundData[iCurrentSnd].reset();
                
            currentPlayer = Manager.createPlayer(gameSoundData[iCurrentSnd], Constant.SOUND_FILE_NAME[iCurrentSnd][Constant.SOUND_MIME_TYPE]);
            currentPlayer.realize();        
            currentPlayer.prefetch();    
            // A loop count of -1 repeats the sound until the Player is stopped.
            if(iSoundID == Constant.MUSIC_TITLE || iSoundID ==  Constant.SFX_PENDULUM || iSoundID ==   Constant.SFX_FLASH )
                currentPlayer.setLoopCount(-1);

            currentPlayer.start();
        }

        } catch (Exception e) {
        }
    }

    public void stopSound() {
        try {           
            if (currentPlayer != null) {                  
                currentPlayer.stop();
                currentPlayer.deallocate();
                currentPlayer.close();                
                currentPlayer = null;
            }
            
        } catch (Exception e) {
        }   
    }
    
    
    
}
