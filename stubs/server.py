#!/usr/bin/env python3
"""Stand-in game server for trying the FiligraneFrisen client.

This is not the game's server and plays no game: it lets a user log in, chat, get ready, pick a
map and place robots, and sends every JSON line typed on its standard input to all clients, so
that the later steps of a game can be driven by hand. Python 3 standard library only.

    python3 stubs/server.py [port]      (port 8081 by default, on localhost)
"""
import json
import os
import socket
import sys
import threading
import time

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8081
MAP_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "maps")
ALIVE_SECONDS = 5

lock = threading.RLock()
clients = {}   # client id -> Connection, once welcomed
players = []   # Connections that sent PlayerValues, in order of arrival
game = {"next_id": 1, "host": None, "map": None, "started": False}


def log(direction, client_id, line):
    print(f"{direction} [{client_id}] {line}", flush=True)


class Connection:
    def __init__(self, sock):
        self.sock = sock
        self.client_id = None
        self.name = None
        self.figure = None
        self.ready = False
        self.write_lock = threading.Lock()

    def send_line(self, line):
        log("OUT", self.client_id, line)
        with self.write_lock:
            try:
                self.sock.sendall((line + "\n").encode("utf-8"))
            except OSError as error:
                log("ERR", self.client_id, f"send failed: {error}")

    def send(self, message_type, body):
        self.send_line(json.dumps({"messageType": message_type, "messageBody": body}))


def broadcast(message_type, body):
    with lock:
        for connection in list(clients.values()):
            connection.send(message_type, body)


def map_names():
    return sorted(name[:-5] for name in os.listdir(MAP_DIR) if name.endswith(".json"))


def player_added(player):
    return {"clientID": player.client_id, "name": player.name, "figure": player.figure}


def start_if_ready():
    """Starts the game once a map is chosen and every player is ready."""
    if game["started"] or game["map"] is None or not players or not all(p.ready for p in players):
        return
    game["started"] = True
    with open(os.path.join(MAP_DIR, game["map"] + ".json"), encoding="utf-8") as map_file:
        game_map = json.load(map_file)
    broadcast("GameStarted", {"gameMap": game_map})
    broadcast("ActivePhase", {"phase": 0})
    broadcast("CurrentPlayer", {"clientID": players[0].client_id})


def handle(connection, message_type, body):
    if message_type == "HelloServer":
        connection.client_id = game["next_id"]
        game["next_id"] += 1
        clients[connection.client_id] = connection
        connection.send("Welcome", {"clientID": connection.client_id})
    elif message_type == "PlayerValues":
        connection.name = body["name"]
        connection.figure = body["figure"]
        earlier = list(players)
        players.append(connection)
        broadcast("PlayerAdded", player_added(connection))
        for player in earlier:
            connection.send("PlayerAdded", player_added(player))
            if player.ready:
                connection.send("PlayerStatus", {"clientID": player.client_id, "ready": True})
    elif message_type == "SetStatus":
        connection.ready = body["ready"]
        broadcast("PlayerStatus", {"clientID": connection.client_id, "ready": connection.ready})
        if connection.ready and game["host"] is None:
            game["host"] = connection.client_id
            connection.send("SelectMap", {"availableMaps": map_names()})
        start_if_ready()
    elif message_type == "MapSelected":
        game["map"] = body["map"]
        broadcast("MapSelected", {"map": game["map"]})
        start_if_ready()
    elif message_type == "SendChat":
        received = {"message": body["message"], "from": connection.client_id, "isPrivate": body["isPrivate"]}
        if body["isPrivate"]:
            target = clients.get(body["to"])
            if target is not None:
                target.send("ReceivedChat", received)
        else:
            broadcast("ReceivedChat", received)
    elif message_type == "SetStartingPoint":
        broadcast("StartingPointTaken", {"x": body["x"], "y": body["y"], "clientID": connection.client_id})
    # Alive answers and every other message are only logged.


def serve(sock):
    connection = Connection(sock)
    connection.send("HelloClient", {"protocol": "Version 1.0"})
    with sock, sock.makefile("r", encoding="utf-8") as lines:
        for line in lines:
            line = line.strip()
            if not line:
                continue
            log("IN", connection.client_id, line)
            try:
                message = json.loads(line)
                with lock:
                    handle(connection, message["messageType"], message.get("messageBody", {}))
            except (ValueError, KeyError, TypeError) as error:
                log("ERR", connection.client_id, f"bad message: {error!r}")
    with lock:
        clients.pop(connection.client_id, None)
    log("---", connection.client_id, "disconnected")


def keep_alive():
    while True:
        time.sleep(ALIVE_SECONDS)
        broadcast("Alive", {})


def read_console():
    for line in sys.stdin:
        line = line.strip()
        if not line:
            continue
        try:
            json.loads(line)
        except ValueError as error:
            print(f"not sent, not JSON: {error}", flush=True)
            continue
        with lock:
            for connection in list(clients.values()):
                connection.send_line(line)


def main():
    server = socket.create_server(("localhost", PORT), reuse_port=False)
    print(f"stand-in server listening on localhost:{PORT}, maps: {', '.join(map_names())}", flush=True)
    threading.Thread(target=keep_alive, daemon=True).start()
    threading.Thread(target=read_console, daemon=True).start()
    while True:
        sock, _ = server.accept()
        threading.Thread(target=serve, args=(sock,), daemon=True).start()


if __name__ == "__main__":
    main()
