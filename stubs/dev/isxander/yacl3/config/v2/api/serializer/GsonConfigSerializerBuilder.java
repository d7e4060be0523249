// Stand-in for YACL's gson serializer builder: the handler does the work.
package dev.isxander.yacl3.config.v2.api.serializer;

public class GsonConfigSerializerBuilder {
    public static <H> H create(H handler) {
        return handler;
    }
}
