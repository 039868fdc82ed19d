/*
 * Drives the chat pane. Public messages go out as a SendChatPacket with receiver -1 and private
 * flag false, and private ones go to a client id read back from the selected online-users entry.
 * initialize hides the private controls and registers a player-list listener that fills
 * onlineUsers. handleMouseClick swaps the visible area, input and button between public and
 * private as the selection changes. All sending goes through the channel handler of main,
 * inherited from FXMLController.
 */
package de.pritatia.filigranefrisen.client.viewmodels;

import de.pritatia.filigranefrisen.client.fxml.FXMLController;
import de.pritatia.filigranefrisen.client.model.ChatModel;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.packet.packets.chat.SendChatPacket;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;

public class ChatController extends FXMLController {

    @FXML
    private TextField messageInput;

    @FXML
    private TextField privateMessageInput;

    @FXML
    private TextArea chatArea;

    @FXML
    private GridPane chat;

    @FXML
    private ListView<String> onlineUsers;

    @FXML
    private TextArea privateChatArea;

    @FXML
    private Button sendPrivateMessage;

    @FXML
    private Button sendMessage;

    @FXML
    private Label privateChatLabel;

    private PlayerModel playerModel;

    private Player player;

    private ChatModel chatModel;

    @FXML
    public void initialize() {
        // The starting visibility matches the public state that handleMouseClick sets for Server.
        // getOnlineUsers is called once here; each further call would add another listener and
        // another Server entry.
        playerModel = PlayerModel.getInstance();
        chatModel = ChatModel.getInstance();
        sendMessage.setVisible(true);
        sendPrivateMessage.setVisible(false);
        messageInput.setVisible(true);
        privateMessageInput.setVisible(false);
        privateChatLabel.setVisible(false);
        getOnlineUsers();
    }

    public void readMessage(ActionEvent actionEvent) {

    }

    public void sendMessage(ActionEvent actionEvent) {
        String message = messageInput.getText();

        // The text is sent as typed, including an empty one. The pair -1 and false is the receiver
        // setting that every public send here uses.
        main.getClient().getChannelHandler().sendPacket(new SendChatPacket(message, -1, false));

        //Clear text field
        messageInput.clear();
    }

    public void sendWithEnter(KeyEvent event) {
        // Enter sends exactly as sendMessage does; other keys are ignored.
        if(event.getCode().equals(KeyCode.ENTER)) {
            String message = messageInput.getText();

            main.getClient().getChannelHandler().sendPacket(new SendChatPacket(message, -1, false));

            //Clear text field
            messageInput.clear();
        }
    }


    public TextArea getChatArea() {
        return chatArea;
    }

    /**
     * Each player is listed once, written as "ID: <id>, Name: <name>". The private send methods
     * parse that exact shape, and the local player's entry is removed by rebuilding the same
     * string. "Server" is added once, straight away, outside the listener.
     */
    public void getOnlineUsers(){
        // The update is posted to the JavaFX thread with Platform.runLater, because list items of
        // a shown control may only change there. Entries are only ever added, and skipped when
        // already present, so a player absent from a later list stays shown.
        playerModel.getPlayerListProperty().addListener((observableValue, players, newPlayers) -> { Platform.runLater(()-> {
            for (int y = 0; y < newPlayers.size(); y++) {
                Player player = newPlayers.get(y);
                String entry = "ID: " + player.getClientId() + ", Name: " + player.getName();
                if (!onlineUsers.getItems().contains(entry)) {
                    onlineUsers.getItems().add(entry);
                }
            }
            // This runs after each pass of adding, so the local player's entry is removed again
            // even when the loop above has just added it.
            onlineUsers.getItems().remove("ID: " + playerModel.getLocalPlayer().getClientId() + ", Name: " + playerModel.getLocalPlayer().getName());
        });
    });
        onlineUsers.getItems().add("Server");
    }


    @FXML
    public TextArea handleMouseClick(MouseEvent mouseEvent){
        // "Server", or no selection, shows the public chat, and any other entry shows the
        // private chat and its input.
        String selectedPerson = onlineUsers.getSelectionModel().getSelectedItem();
        if(selectedPerson == null || selectedPerson.equals("Server")){
            privateChatArea.setVisible(false);
            chatArea.setVisible(true);
            sendPrivateMessage.setVisible(false);
            sendMessage.setVisible(true);
            privateMessageInput.setVisible(false);
            messageInput.setVisible(true);
            privateChatLabel.setVisible(false);
            return chatArea;
        }
        else{
            chatArea.setVisible(false);
            privateChatArea.setVisible(true);
            sendPrivateMessage.setVisible(true);
            sendMessage.setVisible(false);
            privateMessageInput.setVisible(true);
            messageInput.setVisible(false);
            privateChatLabel.setVisible(true);
            return privateChatArea;
        }

    }

    public void sendPrivateMessage(ActionEvent actionEvent){
        String privateMessage = privateMessageInput.getText();
        String selectedPerson = onlineUsers.getSelectionModel().getSelectedItem();
        // Worked parse: for "ID: 7, Name: Ann" the first space is at index 3 and the comma at 5,
        // so the substring is " 7", which trims to 7. The selection must be a player entry of
        // exactly that shape.
        int iPos = selectedPerson.indexOf(" ");
        int kPos = selectedPerson.indexOf(",");
        String sID = selectedPerson.substring(iPos, kPos).trim();
        int id = Integer.parseInt(sID);

        main.getClient().getChannelHandler().sendPacket(new SendChatPacket(privateMessage, id, true));
        privateMessageInput.clear();

    }

    public void sendPrivateWithEnter(KeyEvent event){
        if(event.getCode().equals(KeyCode.ENTER)) {
            String privateMessage = privateMessageInput.getText();
            String selectedPerson = onlineUsers.getSelectionModel().getSelectedItem();
            int iPos = selectedPerson.indexOf(" ");
            int kPos = selectedPerson.indexOf(",");
            String sID = selectedPerson.substring(iPos, kPos).trim();
            int id = Integer.parseInt(sID);

            // use receiver as well, to implement in view

            main.getClient().getChannelHandler().sendPacket(new SendChatPacket(privateMessage, id, true));
            // Unlike sendPrivateMessage, the Enter path sends the same text a second time,
            // addressed to the local player's own client id.
            main.getClient().getChannelHandler().sendPacket(new SendChatPacket(privateMessage, playerModel.getLocalPlayer().getClientId(), true));
            privateMessageInput.clear();

        }}
    public TextArea getPrivateChatArea() {
        return privateChatArea;
    }}
