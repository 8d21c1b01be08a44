#!/usr/bin/env bash
# Build step (Maven phase initialize): unpacks the AARs that maven-dependency-plugin copied to target/aar,
# puts their classes into target/classes, compiles src/main/res, stubs/res and every AAR's res/ with Debian's
# aapt into R.java files (the app's and each library package's) and target/resources.ap_, and tells
# Robolectric where those are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar-unpacked" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_dirs=(-S src/main/res)
[ -d stubs/res ] && res_dirs+=(-S stubs/res)
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-unpacked/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # Kotlin needs the libraries' META-INF/*.kotlin_module files to find their top-level functions.
      [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$target/classes" \
        && { unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 (Android 10) reads neither <id name=".."/> in values files nor android:lStar (API 31).
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
      find "$dir/res" -name '*.xml' -exec sed -i -E -e 's#\s+android:lStar="[^"]*"##g' {} +
      # Nor a format on a framework attribute, nor <macro> (material): each @macro/x becomes its value.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      # Nor forward @id/ references (they become @+id/), nor resources for API 31 and later.
      find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
      macros=$(grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$dir/res" \
        | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#' || true)
      if [ -n "$macros" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i -e "$macros" -e '/<macro name=/d' {} +
      fi
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# R classes of the libraries that the code names and that come with no AAR here (stand-ins in stubs/, whose own
# resources sit in stubs/res, and the partly local com.media.picker).
while read -r pkg; do [ -n "$pkg" ] && packages+=("$pkg"); done < scripts/r-packages.txt

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
# androidx.core reads android:lStar's index in ColorStateListItem: put the attribute dropped above back (the SDK
# that the tests run on knows it, as 0x01010647).
find "$target/generated-sources/r" -name R.java -exec perl -0pi -e \
  's/(ColorStateListItem = \{\s*0x010101a5, 0x0101031f)/$1, 0x01010647/;
   s/(ColorStateListItem_alpha) = 2;/$1 = 3;/;
   s/(ColorStateListItem_lStar) = 3;/$1 = 4;\n        public static final int ColorStateListItem_android_lStar = 2;/' {} +

# The native library that OkHelper loads, as a stand-in built for this machine.
mkdir -p "$target/native"
if [ ! -f "$target/native/libokhelper.so" ] || [ stubs/native/okhelper.c -nt "$target/native/libokhelper.so" ]; then
  gcc -shared -fPIC -o "$target/native/libokhelper.so" stubs/native/okhelper.c
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ralvolio.translator
android_merged_assets=$base/src/main/assets
PROPS
