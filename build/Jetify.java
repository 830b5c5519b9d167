// Build step: rewrites the old support-library names in the classes of
// com.bignerdranch expandablerecyclerview 3.0.0-RC1 (its last release) to their androidx names,
// as the Android build's jetifier does. Args: the folder of classes to rewrite in place.
import java.nio.file.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                return name.replace("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView")
                        .replace("android/support/annotation/", "androidx/annotation/");
            }
        };
        try (var files = Files.walk(Paths.get(args[0]))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
