#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied, compiles
# their resources with src/main/res through Debian's aapt into target/resources.ap_ and the
# libraries' R classes, puts their classes where javac and surefire see them, and tells
# Robolectric where the packaged resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar/unpacked" "$t/generated-sources/aapt"
mkdir -p "$t/aar/unpacked" "$t/generated-sources/aapt" "$t/classes" "$t/test-classes/com/android/tools"
res=()
packages=()
for scope in runtime test; do
    out="$t/classes"
    [ "$scope" = test ] && out="$t/test-classes"
    for aar in "$t/aar/$scope"/*/*.aar; do
        dir="$t/aar/unpacked/$(basename "$aar" .aar)"
        [ -d "$dir" ] && continue
        unzip -q "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
        done
        if [ "$scope" = runtime ] && [ -d "$dir/res" ]; then
            # Two things aapt v1 refuses in newer AARs: <id name=".."/> and a format on android: attrs.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -J "$t/generated-sources/aapt" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The committed R.java is the app's only R: its ids are kept through res/values/public.xml.
rm "$t/generated-sources/aapt/com/bralarix/xiguanjun/R.java"
echo "android_resource_apk=$PWD/$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
