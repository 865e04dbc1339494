#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aars (their classes go to target/classes), links their res/ with src/main/res into
# target/app.apk (the resource apk that Robolectric loads), keeping every id that the committed
# R.java gives, and compiles the R classes of the library packages.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PKG=com.alrolin.freedictionarykeyboard.downloadofflineandroid
R_JAVA=src/main/java/${APP_PKG//.//}/R.java
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/flat $T/gen
mkdir -p $T/aar $T/flat $T/gen $T/classes $T/test-classes/com/android/tools
packages=()
flats=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/flat/$name.flata
    flats+=(-R $T/flat/$name.flata)
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.flata
flats+=(-R $T/flat/app.flata)

# R.java's decimal ids as aapt2 stable ids ("pkg:type/name = 0x7f...").
awk -v pkg=$APP_PKG '
  /public static final class/ { type = $5 }
  /public static int/ { split($4, kv, "[=;]"); printf "%s:%s/%s = 0x%08x\n", pkg, type, kv[1], kv[2] }
' "$R_JAVA" > $T/stable-ids.txt

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o $T/app.apk -I $FRAMEWORK --manifest src/main/AndroidManifest.xml "${assets[@]}" \
  --auto-add-overlay --warn-manifest-validation "${flats[@]}" --stable-ids $T/stable-ids.txt --java $T/gen \
  --extra-packages "$extra"
# The committed R.java is the app's R; only the libraries' R classes are compiled from here.
rm -f $T/gen/${APP_PKG//.//}/R.java
find $T/gen -name R.java > $T/gen/sources.txt
javac -nowarn -d $T/classes @$T/gen/sources.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.apk
android_custom_package=$APP_PKG
PROPS
