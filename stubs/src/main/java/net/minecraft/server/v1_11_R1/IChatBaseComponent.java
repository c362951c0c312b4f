// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): a chat message as JSON text.
package net.minecraft.server.v1_11_R1;

public interface IChatBaseComponent {
    class ChatSerializer {
        /** The message that a JSON text stands for. */
        public static IChatBaseComponent a(String json) {
            return new Json(json);
        }
    }

    final class Json implements IChatBaseComponent {
        private final String json;

        Json(String json) {
            this.json = json;
        }

        @Override
        public String toString() {
            return json;
        }
    }
}
