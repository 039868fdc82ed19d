/*
 * ReceivedChatListener writes incoming chat messages into the text areas of the chat controller it
 * was given. It looks up the sender by the packet's sender id in the shared PlayerModel. It then
 * appends one line to either the private or the public area.
 */
package de.pritatia.filigranefrisen.client.listener.chat;

import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.client.viewmodels.ChatController;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.chat.ReceivedChatPacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

public class ReceivedChatListener implements PacketListener {

    /**
     * Fixed per instance, so each listener writes into exactly one screen's chat.
     */
    private ChatController chatController;

    public ReceivedChatListener(ChatController chatController) {
        this.chatController = chatController;
    }

    @PacketEvent
    public void onReceivedChat(ReceivedChatPacket receivedChatPacket, ChannelHandler channelHandler) {
        // The sender name comes from the local player list, so the sender must already be known to
        // PlayerModel.
        Player sender = PlayerModel.getInstance().getPlayer(receivedChatPacket.getFrom());
        // Private messages go to a separate area with a "-> Dich" marker; for sender "Anna" and
        // message "hi", a public line reads "Anna: hi" and a private one reads "Anna -> Dich: hi".
        if (receivedChatPacket.isPrivate()) {
            chatController.getPrivateChatArea().appendText(sender.getName() + " -> Dich: " + receivedChatPacket.getMessage() + "\n");
        } else {
            chatController.getChatArea().appendText(sender.getName() + ": " + receivedChatPacket.getMessage() + "\n");
        }
    }

}
