#!/usr/bin/env bash
# Opens the AARs that Maven copied (classes to target/classes, the tests' to target/test-classes), then
# Debian's aapt makes R, the libraries' R classes and the resource package that Robolectric loads.
set -e
cd "$(dirname "$0")"
t=$PWD/target
res=()
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
for aar in "$t"/aars/*/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    case $aar in
        */test/*) (cd "$t/test-classes" && jar xf "$d/classes.jar") ;;
        *) (cd "$t/classes" && jar xf "$d/classes.jar"); if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi ;;
    esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages androidx.recyclerview:androidx.core
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pribebex.intermodal
END
