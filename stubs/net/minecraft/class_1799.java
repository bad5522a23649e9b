package net.minecraft;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

/** Stand-in for the game's ItemStack: an item and a count. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_7923.field_41178.air, 0);
    /** Writes {id, count} with NbtOps, the only ops of the stand-ins, and parses it back through the item registry. */
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        // Encodes air and a count of 0 as well and writes no components, whereas the game's item
        // stack codec rejects empty stacks and also writes data components.
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            class_2487 compound = new class_2487();
            compound.method_10582("id", stack.item.toString());
            compound.method_10569("count", stack.count);
            return new DataResult<>(Optional.of((T) compound));
        }

        @Override
        public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
            class_2487 compound = (class_2487) input;
            class_2960 id = class_2960.method_12829(compound.method_10558("id").orElse(""));
            class_1799 stack = new class_1799(class_7923.field_41178.method_63535(id), compound.method_10550("count").orElse(1));
            return new DataResult<>(stack.method_7960() ? Optional.empty() : Optional.of(stack));
        }
    };

    private final class_1792 item;
    private final int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_7923.field_41178.air || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
