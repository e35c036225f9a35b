#!/bin/sh
# Unpacks the support libraries' AARs onto the class paths and compiles the app's resources with
# aapt (Maven has no AAR support). Called by exec-maven-plugin: build-res.sh <target> <framework-res.apk>
set -e
target="$1"
framework="$2"
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"
resdirs=""
unpack() { # unpack <aar dir> <class dir>
    [ -d "$1" ] || return 0
    for aar in "$1"/*.aar; do
        [ -f "$aar" ] || continue
        dir="$target/aar-unpacked/$(basename "$aar" .aar)"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            (cd "$dir" && unzip -qo "$aar")
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$2" && unzip -qo "$jar")
        done
        if [ "$2" = "$target/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
            resdirs="$resdirs -S $dir/res"
        fi
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    $resdirs -I "$framework" -J "$target/generated-sources/aapt" \
    --custom-package android.support.v7.recyclerview -F "$target/resources.ap_"
