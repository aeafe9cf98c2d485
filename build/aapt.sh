#!/bin/bash
# Run by Maven at generate-sources, after the AARs are copied to target/aar and target/test-aar.
# Unpacks them, puts each library's classes on the class paths (target/classes, target/test-classes),
# and links src/main/res and assets with every library's res and assets into one resource package
# with Debian's aapt, writing R.java for the app and for each library's package. Robolectric reads
# that package, the manifest and the assets through test_config.properties.
set -e
t="$PWD/target"
rm -rf "$t/assets"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/assets"
res=()
for a in "$t"/aar/*.aar "$t"/test-aar/*.aar; do
    d="${a%.aar}"
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$a")
    case "$a" in
        "$t"/aar/*) classes="$t/classes"; [ -d "$d/res" ] && res+=(-S "$d/res")
            [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/" ;;
        *) classes="$t/test-classes" ;;
    esac
    [ -f "$d/classes.jar" ] && (cd "$classes" && jar xf "$d/classes.jar")
done
cp -r src/main/assets/. "$t/assets/"
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t"/aar/*/AndroidManifest.xml | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$t/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
END
