/*
 * Keeps an in-memory list of GameInvitation objects behind a lazily created shared instance, which
 * is seeded on construction from a serialized MessageStore in the local file address.txt. Each
 * restored invitation is re-added through storeMsg, so the ids it carried are replaced by fresh
 * sequential ones.
 */
package com.melsaro.online.offline.card.game.free;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.android.AndroidFileHandle;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Vector;

public final class MessageStore implements Serializable {
   public static MessageStore msgInstance;
   public Vector<GameInvitation> msg;

   private void restoreMsgs() {
      try {
         ObjectInputStream in = new ObjectInputStream(
                 new FileInputStream((new AndroidFileHandle(null, "address.txt", Files.FileType.Local)).file()));
         MessageStore msg = (MessageStore)in.readObject();

         for(int i = 0; i < msg.msg.size(); ++i) {
            this.storeMsg(msg.msg.get(i));
         }

         in.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public MessageStore() {
      this.restoreMsgs();
   }

   public static MessageStore getInstance() {
      if(msgInstance == null) {
         msgInstance = new MessageStore();
      }

      return msgInstance;
   }

   public final void storeMsg(GameInvitation obj) {
      if(this.msg == null) {
         this.msg = new Vector();
      }

      // The next id comes from the last element, not the count: an empty list gives 1, and a list
      // ending in id 7 gives 8.
      obj.msgId = this.msg.size() > 0?((GameInvitation)this.msg.lastElement()).msgId + 1:1;
      this.msg.add(obj);
   }

   public final int size() {
      return this.msg == null?0:this.msg.size();
   }
}
