package com.mojang.serialization;

/** Stand-in for DataFixerUpper's DynamicOps: names the data format a codec reads and writes. */
public interface DynamicOps<T> {
}
