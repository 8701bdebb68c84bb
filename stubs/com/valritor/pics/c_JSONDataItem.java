// Stand-in for the JSON module's item: what a JSON object holds (a plain item stands for a primitive).
package com.valritor.pics;

class c_JSONDataItem{
}
